/*
 * Returns the application's locale list. On API 33 and above it reads the list from the platform
 * LocaleManager, and on older releases it builds the result from setContentInsetEndWithActions.
 */
package o;

import android.app.LocaleManager;
import android.content.Context;
import android.os.Build;
import android.os.LocaleList;

public final class LocaleManagerCompat {
    public static userObjectToString AudioAttributesCompatParcelizer(Context context) {
        if (Build.VERSION.SDK_INT >= 33) {
            // If the locale system service is absent, the result of
            // userObjectToString.IconCompatParcelizer() is returned instead of failing.
            Object localeManager = getLocaleManager(context);
            return localeManager != null ? userObjectToString.vK_(LocaleListHelper.toLocaleList(localeManager)) : userObjectToString.IconCompatParcelizer();
        }
        return userObjectToString.IconCompatParcelizer(setContentInsetEndWithActions.AudioAttributesCompatParcelizer(context));
    }

    private static Object getLocaleManager(Context context) {
        return context.getSystemService("locale");
    }

    // Reads the application locales from the platform LocaleManager.
    static class LocaleListHelper {
        static LocaleList toLocaleList(Object obj) {
            return ((LocaleManager) obj).getApplicationLocales();
        }
    }
}
