/*
 * Holds wake-lock flags, a PowerManager.WakeLock field and the application context taken from the
 * given one.
 */
package app;

import android.content.Context;
import android.os.PowerManager;

final class WakeLockManager {
    boolean enabled;
    boolean held;
    final Context context;
    PowerManager.WakeLock wakeLock;

    public WakeLockManager(Context context) {
        this.context = context.getApplicationContext();
    }
}
