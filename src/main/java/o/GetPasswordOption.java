/*
 * Builds a password credential request option of type
 * android.credentials.TYPE_PASSWORD_CREDENTIAL. Construction runs through a chain of constructors:
 * the public no-argument one passes setPulseAlpha.write as both the user ID set and the provider
 * set to the three-argument one. That one packs the user IDs into two bundles via Companion and
 * hands everything to the WindowInsetsCompatImpl base constructor.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import android.content.ComponentName;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Set;

public final class GetPasswordOption extends WindowInsetsCompatImpl {
    private final Set<String> allowedUserIds;

    static {
        // The instance is created and discarded; it is not stored anywhere.
        new Companion((byte) 0);
    }

    /**
     * Only this constructor calls the base class, so all other constructors must end up here.
     */
    private GetPasswordOption(Set<String> allowedUserIds, boolean isSystemProviderRequired, Set<ComponentName> allowedProviders, Bundle requestData, Bundle candidateQueryData) {
        super("android.credentials.TYPE_PASSWORD_CREDENTIAL", requestData, candidateQueryData, isSystemProviderRequired, allowedProviders);
        this.allowedUserIds = allowedUserIds;
    }

    private GetPasswordOption(byte ignored) {
        this((Set) setPulseAlpha.write, false, (Set) setPulseAlpha.write);
    }

    private GetPasswordOption(Set<String> allowedUserIds, boolean isSystemProviderRequired, Set<ComponentName> allowedProviders) {
        // The flag is not forwarded; the option is always built with false.
        this(allowedUserIds, false, allowedProviders, Companion.createAllowedUserIdsBundle(allowedUserIds), Companion.createAllowedUserIdsBundle(allowedUserIds));
    }

    public GetPasswordOption() {
        this((byte) 0);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(byte ignored) {
            this();
        }

        /**
         * Each call makes a new Bundle, so the request data and the candidate query data passed to
         * the base constructor are separate objects with equal contents.
         */
        public static Bundle createAllowedUserIdsBundle(Set<String> allowedUserIds) {
            Intrinsics.checkNotNullParameter(allowedUserIds, "");
            Bundle bundle = new Bundle();
            // The set is copied into an ArrayList because a Bundle stores string lists, not sets;
            // iteration order follows the set's own order.
            bundle.putStringArrayList("androidx.credentials.BUNDLE_KEY_ALLOWED_USER_IDS", new ArrayList(allowedUserIds));
            return bundle;
        }
    }
}
