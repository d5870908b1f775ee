/*
 * Reacts to app start and pause and to config reload results. The constructor registers with
 * AppStateMonitor. Each start calls FirebaseLogger.onAppResume and runs a ConfigReloadAsyncTask on
 * the shared thread pool with this handler as callback, and its onReloaded code chooses nothing
 * (0), a restart (1) or a content refresh (2). Each pause calls FirebaseLogger.onAppPause and the
 * native Jni.bt_app_pause.
 */
package app;

import com.bt.tve.otg.BaseActivity;

import com.bt.tve.otg.TVEApplication;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import com.bt.tve.otg.StartupActivity;

import java.lang.reflect.Method;

import o.AppStateMonitor;
import o.ConfigReloadAsyncTask;

public final class ApplicationConfigReloadHandler implements ConfigReloadAsyncTask.Callback, AppStateMonitor.Callback {
    private static final String TAG = "ApplicationConfigReloadHandler";

    public ApplicationConfigReloadHandler() {
        AppStateMonitor.register(this);
    }

    @Override
    public final void onAppStarted(Context context) {
        FirebaseLogger.onAppResume();
        // A new task is built each time since an AsyncTask instance can run only once.
        new ConfigReloadAsyncTask(this).execute(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @Override
    public final void onAppPaused(Context context) {
        FirebaseLogger.onAppPause();
        new com.bt.tve.otg.Jni();
        com.bt.tve.otg.Jni.bt_app_pause();
    }

    @Override
    public final void onReloaded(int i) {
        try {
            if (i == 0) {
                // Code 0 returns before the restart monitor refresh or any activity lookup.
                return;
            }
            AppRestartMonitor state = AppRestartMonitor.INSTANCE;
            AppRestartMonitor.refresh();
            Object[] args = {TVEApplication.getInstance()};
            Method method = Class.forName("android.app.ActivityThread").getMethod("currentApplication");
            Intent intent = null;
            // Looks up the current activity through the tracker's dispatcher
            BaseActivity activity = (BaseActivity) TVEApplication.dispatch(args, -1991544025, 1991544027,
                    ((Context) method.invoke(null, new Object[0])).getApplicationContext().getApplicationInfo().targetSdkVersion + 602960815);
            // A null current activity also passes, since instanceof is false for null.
            if (i == 1 && !(activity instanceof StartupActivity)) {
                com.bt.tv.common.reporting.Log.d(TAG, "Application told to restart");
                TVEApplication tracker = TVEApplication.getInstance();
                TVEApplication.RestartReason reason = TVEApplication.RestartReason.RESTART_CONFIGCHANGED;
                BaseActivity currentActivity = (BaseActivity) TVEApplication.dispatch(new Object[]{tracker}, -1991544025, 1991544027,
                        ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, new Object[0])).getApplicationContext().getApplicationInfo().targetSdkVersion + 602960815);
                // With no current activity, null is passed as the intent.
                tracker.restart(reason, currentActivity != null ? currentActivity.getIntent() : intent);
                return;
            }
            // Code 2 acts only while a MainActivity is current; other codes end with no effect.
            if (i == 2 && activity instanceof com.bt.tve.otg.MainActivity) {
                com.bt.tv.common.reporting.Log.d(TAG, "Application told to refresh");
                ContentRefresher.refresh();
            }
        } catch (Throwable th) {
            // Checked exceptions from the reflective calls leave unwrapped through the generic
            // rethrow.
            throw rethrow(th);
        }
    }

    // Rethrows any throwable unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
