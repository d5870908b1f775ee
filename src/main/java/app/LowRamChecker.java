/*
 * Static helper that returns ActivityManager.isLowRamDevice for the given manager.
 */
package app;

import android.app.ActivityManager;

public final class LowRamChecker {
    public static boolean isLowRamDevice(ActivityManager activityManager) {
        return activityManager.isLowRamDevice();
    }
}
