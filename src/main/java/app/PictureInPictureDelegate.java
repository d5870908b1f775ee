/*
 * Puts an activity into picture-in-picture mode and handles the case where the platform refuses
 * with IllegalStateException. The optional callback learns of success or failure, with userShown
 * passed through unchanged. On failure a P323 error report is built. If userShown is true, an
 * error dialog is shown and the activity stays open. Otherwise the activity is finished.
 * ErrorDialogs.ready is cleared while that dialog is up and set back when the dialog closes or an
 * action is taken.
 */
package app;

import android.app.Activity;
import com.bt.tv.common.reporting.Log;

import o.ConnectivityProvider;
import o.ErrorDialogs;
import o.ProcessLaunchProvider;

public final class PictureInPictureDelegate {
    public static final String TAG = "PictureInPictureDelegate";

    /**
     * fallbackAttempted only changes the wording of the failure message.
     */
    public static void enterPip(Activity activity, PipCallback callback, boolean userShown, boolean fallbackAttempted) {
        String message;
        try {
            Log.d(TAG, "Entering PiP with params, Nougat or above");
            activity.enterPictureInPictureMode();
            if (callback != null) {
                callback.onPipEntered(userShown);
            }
        } catch (IllegalStateException e) {
            if (fallbackAttempted) {
                message = "Enter PiP Nougat fail after fallback attempted, finishing activity";
            } else {
                message = "Enter PiP Nougat fail, finishing activity";
            }
            Log.d(TAG, message + e);
            if (callback != null) {
                callback.onPipFailed(userShown, message);
            }
            ConnectivityProvider report = ConnectivityProvider.create("P323", "Failed to enter PiP", "usershown=" + userShown, null);
            if (userShown) {
                ErrorDialogs.ready = false;
                ErrorDialogs.show(report, new ProcessLaunchProvider() {
                    @Override
                    public final void onClose(ConnectivityProvider errorReport) {
                        super.onClose(errorReport);
                        ErrorDialogs.ready = true;
                    }

                    @Override
                    public final boolean onAction(ConnectivityProvider errorReport, ConnectivityProvider.ActionType action) {
                        ErrorDialogs.ready = true;
                        return super.onAction(errorReport, action);
                    }
                }, false);
                // Returning here skips finish, so the activity remains behind the dialog.
                return;
            }
            activity.finish();
        }
    }
}
