package com.bt.tve.otg.util;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import com.bt.tv.common.reporting.Log;
import com.bt.tve.otg.BaseActivity;
import com.bt.tve.otg.Jni;
import com.bt.tve.otg.MainActivity;
import com.bt.tve.otg.TVEApplication;

import app.ContentRefresher;

/**
 * Tells the native core when the main screen goes away and comes back. An app config that changed
 * meanwhile restarts the app; a long absence shows the home screen afresh.
 */
public final class LifecycleHelper {
    private static final String TAG = "LifecycleHelper";
    private static boolean initialized;

    private LifecycleHelper() {
    }

    public static void initialize() {
        initialized = true;
    }

    public static void pause() {
        if (initialized) {
            Jni.bt_app_pause();
        }
    }

    public static void resume() {
        if (!initialized) {
            return;
        }
        Handler main = new Handler(Looper.getMainLooper());
        AsyncTask.THREAD_POOL_EXECUTOR.execute(() -> {
            int code = Jni.bt_app_resume();
            main.post(() -> onResumed(code));
        });
    }

    private static void onResumed(int code) {
        TVEApplication application = TVEApplication.getInstance();
        if (code == 1) {
            Log.d(TAG, "App config changed - restarting");
            BaseActivity current = application.getCurrentActivity();
            application.restart(TVEApplication.RestartReason.RESTART_CONFIGCHANGED, current != null ? current.getIntent() : null);
        } else if (code == 2 && application.getCurrentActivity() instanceof MainActivity) {
            Log.d(TAG, "Away too long - refreshing home");
            ContentRefresher.refresh();
        }
    }
}
