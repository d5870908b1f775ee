package core;

import android.app.Activity;

import com.bt.tv.common.reporting.Log;

import internal.StartupViewModel;

/**
 * Moves start-up on to the main screen once the start video has played and the version check
 * has finished.
 */
public final class StartupController {
    private static final String TAG = "StartupController";
    private final StartupViewModel model;
    /** True once the start video has played, or was skipped. */
    public boolean animationCompleted;
    /** True once the sign-in check has finished. */
    public boolean loginComplete;
    private boolean versionChecked;

    public StartupController(StartupViewModel model) {
        this.model = model;
    }

    public void log(String message) {
        Log.d(TAG, message);
    }

    /** The version check has finished, or the app came back from the update screen. */
    public void resume(Activity activity) {
        versionChecked = true;
        log("Version check complete for " + activity.getLocalClassName());
        proceed();
    }

    /** Goes on to the main screen when both the start video and the version check are done. */
    public void proceed() {
        if (animationCompleted && versionChecked) {
            initData();
        } else {
            log("Waiting for " + (animationCompleted ? "the version check" : "the start video"));
        }
    }

    /** Tells StartupActivity to load the main screen. */
    public void initData() {
        log("Start-up complete, loading main");
        StartupManager.startupComplete = true;
        model.initCompleteLoadMain.setValue(true);
    }
}
