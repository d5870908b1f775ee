/*
 * Holds client details that round-trip through a Bundle. toBundle writes each field under its key
 * and fromBundle reads them back. The public constructor supplies fixed version and kind values,
 * so callers provide only name, flags and extras.
 */
package o;

import android.os.Bundle;

final class ClientInfo {
    private static final String KEY_VERSION = BundleKeys.keyFor(0);
    private static final String KEY_NAME = BundleKeys.keyFor(1);
    private static final String KEY_FLAGS = BundleKeys.keyFor(2);
    private static final String KEY_EXTRAS = BundleKeys.keyFor(3);
    private static final String KEY_KIND = BundleKeys.keyFor(4);
    public final int version;
    public final int kind;
    public final Bundle extras;
    public final String name;
    public final int flags;

    public ClientInfo(String str, int i, Bundle bundle) {
        // Copies the caller's extras into a new Bundle, so adding or removing keys in the caller's
        // bundle later does not change this one.
        this(1004001300, 6, str, i, new Bundle(bundle));
    }

    private ClientInfo(int i, int i2, String str, int i3, Bundle bundle) {
        this.version = i;
        this.kind = i2;
        this.name = str;
        this.flags = i3;
        this.extras = bundle;
    }

    public final Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_VERSION, this.version);
        bundle.putString(KEY_NAME, this.name);
        bundle.putInt(KEY_FLAGS, this.flags);
        bundle.putBundle(KEY_EXTRAS, this.extras);
        bundle.putInt(KEY_KIND, this.kind);
        return bundle;
    }

    /**
     * Missing version or kind read as 0 and a missing name as null, but the flags key must be
     * present.
     */
    public static ClientInfo fromBundle(Bundle bundle) {
        int i;
        Bundle extras;
        int i3 = bundle.getInt(KEY_VERSION, 0);
        int i4 = bundle.getInt(KEY_KIND, 0);
        String string = bundle.getString(KEY_NAME);
        String string2 = string;
        String str = KEY_FLAGS;
        if (bundle.containsKey(str)) {
            i = bundle.getInt(str);
            Bundle bundle2 = bundle.getBundle(KEY_EXTRAS);
            if (bundle2 != null) {
                extras = bundle2;
            } else {
                // Absent extras become Bundle.EMPTY, so the extras field is never null for bundles
                // read here.
                extras = Bundle.EMPTY;
            }
            return new ClientInfo(i3, i4, string2, i, extras);
        }
        // Reached only when the flags key is absent.
        throw new IllegalArgumentException();
    }
}
