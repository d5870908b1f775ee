/*
 * Reports whether the current user's storage is unlocked: below API 24 the answer is always true,
 * and from 24 on it asks UserManager.
 */
package o;

import android.content.Context;
import android.os.Build;
import android.os.UserManager;

public class UserManagerCompat {
    public static boolean isUserUnlocked(Context context) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? Api24Impl.isUserUnlocked(context) : true;
    }

    /**
     * Keeps the API 24 UserManager call in its own class, reached only after the version check
     * passes.
     */
    static class Api24Impl {
        static boolean isUserUnlocked(Context context) {
            return context.getSystemService(UserManager.class).isUserUnlocked();
        }
    }
}
