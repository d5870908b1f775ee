/*
 * Routes app-op queries to AppOpsManager only on SDK levels that support them, answering with mode
 * values where 0 is MODE_ALLOWED and 1 is MODE_IGNORED. Api23Impl and Api29Impl hold the
 * level-specific calls, and each public method picks one by Build.VERSION.SDK_INT.
 */
package app;

import android.app.AppOpsManager;
import android.content.Context;
import android.os.Binder;
import android.os.Build;

public final class AppOpsHelper {

    static class Api23Impl {
        static String permissionToOp(String permission) {
            return AppOpsManager.permissionToOp(permission);
        }

        static <T> T getSystemService(Context context, Class<T> cls) {
            return context.getSystemService(cls);
        }

        static int noteProxyOp(AppOpsManager appOpsManager, String op, String proxiedPackageName) {
            return appOpsManager.noteProxyOpNoThrow(op, proxiedPackageName);
        }
    }

    static class Api29Impl {
        static AppOpsManager getAppOpsManager(Context context) {
            return context.getSystemService(AppOpsManager.class);
        }

        static int checkOp(AppOpsManager appOpsManager, String op, int uid, String packageName) {
            // A missing AppOpsManager reports 1, MODE_IGNORED, instead of throwing.
            if (appOpsManager == null) {
                return 1;
            }
            return appOpsManager.checkOpNoThrow(op, uid, packageName);
        }

        static String getOpPackageName(Context context) {
            return context.getOpPackageName();
        }
    }

    public static String permissionToOp(String permission) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return Api23Impl.permissionToOp(permission);
        }
        // Below API 23 no mapping exists, so callers get null.
        return null;
    }

    public static int noteProxyOp(Context context, String op, String proxiedPackageName) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return Api23Impl.noteProxyOp(Api23Impl.getSystemService(context, AppOpsManager.class), op, proxiedPackageName);
        }
        return 1;
    }

    public static int checkOp(Context context, int uid, String op, String packageName) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            AppOpsManager appOpsManager = Api29Impl.getAppOpsManager(context);
            // The op is checked first for the calling process's uid with the given package; any
            // mode other than 0 is returned at once, so both checks must pass.
            int checkOp = Api29Impl.checkOp(appOpsManager, op, Binder.getCallingUid(), packageName);
            if (checkOp != 0) {
                return checkOp;
            }
            return Api29Impl.checkOp(appOpsManager, op, uid, Api29Impl.getOpPackageName(context));
        }
        // Before API 29 this falls back to noting a proxy op, which below API 23 yields 1.
        return noteProxyOp(context, op, packageName);
    }
}
