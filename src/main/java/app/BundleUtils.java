/*
 * Reads a Parcelable or a Parcelable array list from a Bundle across API levels. On API 34 and
 * above it uses the class-checked Bundle getters through Api34Impl, and below that it uses the
 * untyped getters.
 */
package app;

import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;

import java.util.ArrayList;

public final class BundleUtils {

    public static <T> T getParcelableCompat(Bundle bundle, String key,
                                            Class<T> tClass) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            return Api34Impl.getParcelable(bundle, key, tClass);
        }
        // Before API 34 the value is read untyped and then checked, so a missing key and a value
        // of another class both give null instead of a ClassCastException.
        Parcelable parcelable = bundle.getParcelable(key);
        if (!tClass.isInstance(parcelable)) {
            return null;
        }
        return tClass.cast(parcelable);
    }

    public static <T> ArrayList<T> getParcelableArrayListCompat(Bundle bundle, String key,
                                                                Class<? extends T> tClass) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            return Api34Impl.getParcelableArrayList(bundle, key, tClass);
        }
        return (ArrayList<T>) bundle.getParcelableArrayList(key);
    }

    static class Api34Impl {
        static <T> T getParcelable(Bundle bundle, String key, Class<T> tClass) {
            return bundle.getParcelable(key, tClass);
        }

        static <T> ArrayList<T> getParcelableArrayList(Bundle bundle, String key,
                                                       Class<? extends T> tClass) {
            return bundle.getParcelableArrayList(key, tClass);
        }
    }
}
