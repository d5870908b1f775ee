package core;

import com.bt.tve.otg.util.VersionChecker;

import android.app.Activity;

import com.bt.tv.common.reporting.Log;
import com.bt.tve.otg.login.LoginRepository;

import internal.StartupViewModel;

/**
 * Moves start-up on to the main screen once the start video has played, the version check has
 * finished and any sign-in that runs has completed.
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

    /**
     * The version check has finished, or the app came back from the update screen: its offer,
     * force or block prompt shows first, and start-up goes on once the check lets it.
     */
    public void resume(Activity activity) {
        log("Version check complete for " + activity.getLocalClassName());
        if (!VersionChecker.canContinue(activity)) {
            log("Waiting for the update prompt");
            return;
        }
        versionChecked = true;
        proceed();
    }

    /**
     * Goes on to the main screen when the start video and the version check are done, and no
     * sign-in is still running.
     */
    public void proceed() {
        if (!animationCompleted || !versionChecked) {
            log("Waiting for " + (animationCompleted ? "the version check" : "the start video"));
            return;
        }
        LoginRepository.LoginProgress progress = LoginRepository.getLoginState().getProgress();
        if (!loginComplete && (progress == LoginRepository.LoginProgress.AUTO
                || progress == LoginRepository.LoginProgress.IN_PROGRESS
                || progress == LoginRepository.LoginProgress.RETRY)) {
            log("Waiting for the sign-in");
            return;
        }
        StartupManager.startupComplete = true;
        model.initCompleteLoadMain.setValue(true);
    }

    /** The sign-in check has finished: start-up goes on if nothing else holds it. */
    public void initData() {
        log("Start-up data requested");
        proceed();
    }
}
