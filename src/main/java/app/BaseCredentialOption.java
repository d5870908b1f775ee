/*
 * Holds a credential option's type, data and extras bundles, its auto-select setting and its
 * allowed components; flag is always false.
 */
package app;

import android.content.ComponentName;
import android.os.Bundle;

import java.util.Set;

public abstract class BaseCredentialOption {
    static {
        new Marker((byte) 0);
    }

    final String type;
    final Bundle data;

    final Bundle extras;

    final boolean flag;

    public final boolean autoSelectAllowed;

    final Set<ComponentName> allowedComponents;

    public static final class Marker {
        private Marker() {
        }

        public Marker(byte b) {
            this();
        }
    }

    public BaseCredentialOption(String type, Bundle data, Bundle extras, boolean autoSelectAllowed, Set<ComponentName> allowedComponents) {
        this.type = type;
        this.data = data;
        this.extras = extras;
        flag = false;
        this.autoSelectAllowed = autoSelectAllowed;
        this.allowedComponents = allowedComponents;
        // Writes the auto-select setting into both bundles under the same key, so the caller's
        // bundles are changed and neither may be null.
        data.putBoolean("androidx.credentials.BUNDLE_KEY_IS_AUTO_SELECT_ALLOWED", autoSelectAllowed);
        extras.putBoolean("androidx.credentials.BUNDLE_KEY_IS_AUTO_SELECT_ALLOWED", autoSelectAllowed);
    }
}
