/*
 * Shows, routes and reports errors to the user, and logs parse failures. showError first moves
 * itself onto the main thread, then lets a PlayerActivity handle the error or routes it. Routing
 * sends upsell errors through dismissActivitiesAndShow and login errors out as a login request
 * event. Everything else goes to showErrorInternal, which reports type-0 errors and runs an error
 * screen task on the current activity. The public static flag active is shared state that decides
 * whether a PlayerActivity handles errors itself, and sneakyThrow lets the reflective activity
 * lookup rethrow its checked exceptions unchanged.
 */
package o;

import com.bt.tve.otg.BaseActivity;
import com.bt.tve.otg.LoginActivity;
import com.bt.tve.otg.PlayerActivity;

import com.bt.tve.otg.reporting.ErrorReporter;

import com.bt.tve.otg.TVEApplication;

import o.ConnectivityProvider;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.bt.tv.common.reporting.Log;
import com.bt.tve.otg.login.LoginRepository;
import com.google.gson.JsonSyntaxException;
import app.ErrorToastTask;

import java.lang.ref.WeakReference;

public final class ErrorHandler {
    static final String TAG = "ErrorHandler";
    public static WeakReference<Toast> toastRef;
    /**
     * Starts true; when false, even a current PlayerActivity does not handle errors and showError
     * routes them instead.
     */
    public static boolean active = true;

    /**
     * Off the main thread, the error is posted as a ShowErrorTask to the main looper. Error, event
     * and suppressLogin are passed to that task.
     */
    public static void showError(ConnectivityProvider error, UiEvent event, boolean suppressLogin) {
        try {
            // When the current looper is not the main looper, the error is re-posted rather than
            // shown, and the return keeps the rest of the method from running on this thread.
            if (Looper.getMainLooper() != Looper.myLooper()) {
                Log.d(TAG, "Attempt to show error from non UI thread - posting to UI");
                new Handler(Looper.getMainLooper()).post(new ShowErrorTask(error, event, suppressLogin));
                return;
            }
            // Resolves the current activity.
            BaseActivity currentActivity = (BaseActivity) TVEApplication.dispatch(new Object[]{TVEApplication.getInstance()},
                    -1991544025, 1991544027,
                    ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion + 602960815);
            // Routing applies whenever the current activity cannot host errors itself, or when
            // hosting is turned off through active.
            if (!(currentActivity instanceof PlayerActivity) || !active) {
                showErrorWithRouting(error, event, suppressLogin);
            } else {
                PlayerActivity host = (PlayerActivity) currentActivity;
                // The player activity receives the error with a PlayerActionCallback built on
                // itself, so no routing or reporting happens on this path.
                host.handleError(error, new PlayerActionCallback(host));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /** The name callers show an error by (DeviceDetailsView): showError */
    public static void handle(ConnectivityProvider error, UiEvent event, boolean suppressLogin) {
        showError(error, event, suppressLogin);
    }

    /** Shows the error in its dialog, the handler hearing what the user does: ErrorDialogs' */
    public static void handleError(ConnectivityProvider error, ProcessLaunchProvider handler, boolean flag) {
        ErrorDialogs.show(error, handler, flag);
    }

    /**
     * Upsell wins over login: an error with both actions takes the upsell path. A login error with
     * suppressLogin true falls through to the generic path, and a null error skips both checks and
     * is handled by showErrorInternal.
     */
    public static void showErrorWithRouting(ConnectivityProvider error, UiEvent event, boolean suppressLogin) {
        if (error != null) {
            if (error.hasUpsellAction()) {
                Log.d(TAG, "Showing upsell related error");
                dismissActivitiesAndShow(error);
                return;
            } else if (error.hasLoginAction() && !suppressLogin) {
                Log.d(TAG, "Showing login related error");
                Events.post(new LoginRepository.LoginRequest(error, true), true);
                return;
            }
        }
        // Type 0 makes showErrorInternal report the error before showing it.
        showErrorInternal(error, event, 0);
    }

    /**
     * Only type 0 reports the error; other values just show it.
     */
    static void showErrorInternal(ConnectivityProvider error, UiEvent event, int type) {
        try {
            if (error == null) {
                // A null error is replaced by an INVALID_ERROR whose message carries the caller's
                // stack trace, so the call is still reported and shown.
                error = ConnectivityProvider.create("INVALID_ERROR", "ErrorHandler.show called with null error from " + android.util.Log.getStackTraceString(new Exception()));
            }
            if (type == 0) {
                ErrorReporter.report(error);
            }
            // Resolves the current activity.
            BaseActivity currentActivity = (BaseActivity) TVEApplication.dispatch(new Object[]{TVEApplication.getInstance()},
                    -1991544025, 1991544027,
                    ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion + 602960815);
            // Without an activity nothing is shown, but a type-0 error has already been reported
            // above.
            if (currentActivity != null) {
                MainThread.run(new ErrorScreenTask(currentActivity, type, error, event));
            } else {
                Log.w(TAG, "Unable to show error due to activity missing for ".concat(String.valueOf(error)));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Finishes a current player or login activity, then shows the upsell error through
     * UpsellErrorTask after 500 ms on this thread's looper.
     */
    private static void dismissActivitiesAndShow(ConnectivityProvider error) {
        try {
            // Resolves the current activity.
            BaseActivity currentActivity = (BaseActivity) TVEApplication.dispatch(new Object[]{TVEApplication.getInstance()},
                    -1991544025, 1991544027,
                    ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion + 602960815);
            if (currentActivity instanceof PlayerActivity) {
                currentActivity.finish();
            }
            if (currentActivity instanceof LoginActivity) {
                currentActivity.finish();
            }
            // new Handler() binds to the calling thread's looper, so this must run on a thread
            // that has one.
            new Handler().postDelayed(new UpsellErrorTask(error), 500);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Reports a JSON parse failure under the given code, with the raw response attached.
     */
    public static void logException(String code, String messagePrefix, String response, JsonSyntaxException jsonSyntaxException) {
        // The message is messagePrefix, a colon, then the exception's toString(). For example,
        // messagePrefix "feed" gives "feed:" followed by that text.
        ErrorReporter.report(code, messagePrefix + ":" + jsonSyntaxException.toString(), response, null);
    }

    public static void showToast(String str) {
        try {
            // Resolves the current activity.
            BaseActivity currentActivity = (BaseActivity) TVEApplication.dispatch(new Object[]{TVEApplication.getInstance()},
                    -1991544025, 1991544027,
                    ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion + 602960815);
            if (currentActivity != null) {
                // An activity that is finishing or destroyed gets no toast; the attempt is only
                // logged.
                if (currentActivity.isFinishing() || currentActivity.isDestroyed()) {
                    String str2 = TAG;
                    Log.w(str2, "Current activity is either finishing or destroyed, hence not showing the error toast. Current Activity=".concat(String.valueOf(currentActivity)));
                    return;
                }
                // The toast itself is built by ErrorToastTask, run through MainThread.
                MainThread.run(new ErrorToastTask(currentActivity, str));
                return;
            }
            Log.w(TAG, "Current activity is unexpectedly null, hence not showing the error toast.");
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions of the reflective lookup unchanged.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable propagates as-is; the
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
