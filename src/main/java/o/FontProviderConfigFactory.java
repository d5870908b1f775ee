/*
 * Finds an installed system content provider for the LOAD_EMOJI_FONT intent and turns it into an
 * emoji font configuration. The Builder picks a ProviderQuery by SDK level, keeps the first
 * matching provider from a system app, and reads that package's signatures. It wraps the
 * authority, package name, a fixed query string and the signatures in a FontProviderRequest, then
 * a FontProviderConfig. A missing provider yields null rather than an error.
 */
package o;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.os.Build;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class FontProviderConfigFactory {

    /**
     * Base query for old platforms: it finds no providers, so a Builder using it always ends with
     * a null config.
     */
    public static class ProviderQuery {
        public Signature[] getSignatures(PackageManager packageManager, String packageName) throws PackageManager.NameNotFoundException {
            // Flag 64 is PackageManager.GET_SIGNATURES; an unknown package name throws
            // NameNotFoundException.
            return packageManager.getPackageInfo(packageName, 64).signatures;
        }

        public List<ResolveInfo> queryProviders(PackageManager packageManager, Intent intent, int flags) {
            return Collections.emptyList();
        }

        public ProviderInfo getProviderInfo(ResolveInfo resolveInfo) {
            throw new IllegalStateException("Unable to get provider info prior to API 19");
        }
    }

    public static class ProviderQueryApi19 extends ProviderQuery {
        @Override // o.FontProviderConfigFactory.ProviderQuery
        public List<ResolveInfo> queryProviders(PackageManager packageManager, Intent intent, int flags) {
            return packageManager.queryIntentContentProviders(intent, flags);
        }

        @Override // o.FontProviderConfigFactory.ProviderQuery
        public ProviderInfo getProviderInfo(ResolveInfo resolveInfo) {
            return resolveInfo.providerInfo;
        }
    }

    public static class ProviderQueryApi28 extends ProviderQueryApi19 {
        @Override // o.FontProviderConfigFactory.ProviderQuery
        public Signature[] getSignatures(PackageManager packageManager, String packageName) throws PackageManager.NameNotFoundException {
            return packageManager.getPackageInfo(packageName, 64).signatures;
        }
    }

    public static class Builder {
        private final ProviderQuery query;

        public Builder(ProviderQuery providerQuery) {
            // A null argument selects the SDK-appropriate default query.
            this.query = providerQuery != null ? providerQuery : defaultQuery();
        }

        /**
         * Returns null when no system provider is found or its package cannot be looked up for
         * signatures.
         */
        public EmojiSupport.Config build(Context context) {
            return createConfig(context, findRequest(context));
        }

        private EmojiSupport.Config createConfig(Context context, FontProviderRequest request) {
            if (request == null) {
                return null;
            }
            return new FontProviderConfig(context, request);
        }

        FontProviderRequest findRequest(Context context) {
            PackageManager packageManager = context.getPackageManager();
            // A missing PackageManager is treated as a programming error and throws, unlike a
            // missing provider, which gives null.
            if (packageManager != null) {
                ProviderInfo findProvider = findProvider(packageManager);
                if (findProvider == null) {
                    return null;
                }
                try {
                    return createFontRequest(findProvider, packageManager);
                } catch (PackageManager.NameNotFoundException e) {
                    // A NameNotFoundException is logged at wtf level and turned into a null
                    // request.
                    Log.wtf("emoji2.text.DefaultEmojiConfig", e);
                    return null;
                }
            } else {
                throw new NullPointerException("Package manager required to locate emoji font provider");
            }
        }

        private ProviderInfo findProvider(PackageManager packageManager) {
            Iterator<ResolveInfo> it = this.query.queryProviders(packageManager, new Intent("androidx.content.action.LOAD_EMOJI_FONT"), 0).iterator();
            while (it.hasNext()) {
                ProviderInfo providerInfo = this.query.getProviderInfo(it.next());
                // Only providers from system apps are accepted, and the first one in query order
                // wins.
                if (isSystemApp(providerInfo)) {
                    return providerInfo;
                }
            }
            return null;
        }

        private boolean isSystemApp(ProviderInfo providerInfo) {
            // Bit 1 is ApplicationInfo.FLAG_SYSTEM; a null provider or null application info
            // counts as not system.
            return (providerInfo == null || providerInfo.applicationInfo == null || (providerInfo.applicationInfo.flags & 1) != 1) ? false : true;
        }

        private FontProviderRequest createFontRequest(ProviderInfo providerInfo, PackageManager packageManager) throws PackageManager.NameNotFoundException {
            String authority = providerInfo.authority;
            String packageName = providerInfo.packageName;
            return new FontProviderRequest(authority, packageName, "emojicompat-emoji-font", toSignatureLists(this.query.getSignatures(packageManager, packageName)));
        }

        private List<List<byte[]>> toSignatureLists(Signature[] signatureArr) {
            ArrayList arrayList = new ArrayList();
            for (Signature signature : signatureArr) {
                arrayList.add(signature.toByteArray());
            }
            // All signatures go into one inner list as a single certificate set, e.g. two
            // signatures give [[sig1, sig2]].
            return Collections.singletonList(arrayList);
        }

        private static ProviderQuery defaultQuery() {
            // API 28 and above get ProviderQueryApi28; every lower level gets the API 19 query.
            if (Build.VERSION.SDK_INT >= 28) {
                return new ProviderQueryApi28();
            }
            return new ProviderQueryApi19();
        }
    }

    public static FontProviderConfig create(Context context) {
        // build returns either null or a FontProviderConfig, so the cast always holds and null
        // passes through.
        return (FontProviderConfig) new Builder(null).build(context);
    }
}
