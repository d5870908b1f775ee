package o;

import android.content.Intent;

import com.bt.tve.otg.TVEApplication;

/**
 * The app's update controller, as the version check uses it: the version and the platform that the
 * check sends, and what its prompts do (open the store page, close the app, restart it), which the
 * application carries out.
 */
public final class AppUpdateController {
    /** The app's version name, as the manifest gives it; set when the application is created */
    public static String appVersion;
    /** The platform that the version check names: this is the Android app */
    public static final String platformId = "android";
    private static final AppUpdateController instance = new AppUpdateController();

    public enum RestartType {
        RESTART_VERSION_UPGRADE
    }

    private AppUpdateController() {
    }

    public static AppUpdateController getInstance() {
        return instance;
    }

    /** The screen that a restart starts from, found as the application finds its current activity; null with none */
    public static Object lookupRestartHandler(Object[] args, int key, int check, int salt) {
        return TVEApplication.dispatch(new Object[]{TVEApplication.getInstance()}, key, check, salt);
    }

    /** Opens the update's page (the store) outside the app */
    public void openUrl(String url) {
        TVEApplication.getInstance().openLink(url);
    }

    /** A version that must not go on is dismissed by closing the app */
    public void dismissUpdate() {
        TVEApplication.getInstance().exitApp();
    }

    /** Restarts the app on the main thread (the core calls from its own), handing the start-up the given screen's intent */
    public void restartApp(RestartType restartType, Intent intent) {
        TVEApplication.postToMainThread(() ->
                TVEApplication.getInstance().restart(TVEApplication.RestartReason.valueOf(restartType.name()), intent));
    }
}
