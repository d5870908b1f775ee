/*
 * Deprecated static wrappers that read and write IBinder values in a Bundle under a string key.
 */
package app;

import android.os.Bundle;
import android.os.IBinder;

@Deprecated
public final class BundleBinders {

    public static IBinder getBinder(Bundle bundle, String key) {
        return bundle.getBinder(key);
    }

    public static void putBinder(Bundle bundle, String key, IBinder binder) {
        bundle.putBinder(key, binder);
    }
}
