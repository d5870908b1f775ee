/*
 * Looks up an activity through ActivityResolver and, only when it is a MainActivity, posts a task
 * built from that activity and the stored connectivity provider to TrackerScheduler. The
 * application context is obtained by reflection on android.app.ActivityThread, so no Context needs
 * to be passed in.
 */
package o;

import com.bt.tve.otg.BaseActivity;

import android.content.Context;

import com.bt.tve.otg.MainActivity;

public final class DeferredTrackerInit implements Runnable {
    private ConnectivityProvider provider;

    public DeferredTrackerInit(ConnectivityProvider input) {
        provider = input;
    }

    @Override
    public final void run() {
        try {
            ConnectivityProvider connectivityProvider = provider;
            // The last key is derived from the application's target SDK version.
            BaseActivity activity = (BaseActivity) ActivityResolver.resolve(new Object[]{ActivityResolver.target()},
                    -1991544025, 1991544027,
                    ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion + 602960815);
            if (activity instanceof MainActivity) {
                TrackerScheduler.post(new ActivityProviderTask(activity, connectivityProvider));
            }
        } catch (Throwable thrown) {
            // Any throwable, checked or not, is rethrown unchanged through sneakyThrow, so a
            // reflection failure propagates out of run.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The unchecked cast to T lets a checked exception leave a method that declares none; the
     * return type exists only so callers can write throw before the call.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
