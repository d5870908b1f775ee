/*
 * Shows an error dialog on an activity. If the activity is paused or finishing, it defers through
 * ErrorDialogRetry every 500 ms while the retry count is below 5. It shows each ErrorInfo at most
 * once, using its dialogShown flag.
 */
package app;

import com.bt.tve.otg.BaseActivity;

import com.bt.tve.otg.reporting.ErrorReporter;

import android.os.Handler;

import com.bt.tv.common.reporting.Log;

public final class ShowErrorDialogTask implements Runnable {
    private BaseActivity activity;
    private ErrorInfo connectivity;
    private ErrorActionHandler launchProvider;
    private int retries;

    /**
     * i is the number of retries already made; it is compared to 5 on each run.
     */
    public ShowErrorDialogTask(BaseActivity baseActivity, int i, ErrorInfo errorInfo, ErrorActionHandler errorActionHandler) {
        this.activity = baseActivity;
        this.retries = i;
        this.connectivity = errorInfo;
        this.launchProvider = errorActionHandler;
    }

    public final void run() {
        BaseActivity baseActivity = this.activity;
        int i = this.retries;
        ErrorInfo errorInfo = this.connectivity;
        ErrorActionHandler errorActionHandler = this.launchProvider;
        if (baseActivity.isPaused() || baseActivity.isFinishing()) {
            if (i < 5) {
                Log.v(ErrorReporter.TAG, "Deferring as current activity is paused/finishing for ".concat(String.valueOf(errorInfo)));
                // The no-argument Handler posts on the current thread's looper. The retry carries
                // the same count this task received.
                new Handler().postDelayed(new ErrorDialogRetry(errorInfo, errorActionHandler, i), 500);
                return;
            }
            // After the limit the error is logged and dropped, and no dialog is shown.
            Log.w(ErrorReporter.TAG, "Unable to show error due to activity paused/finishing even after 5 for ".concat(String.valueOf(errorInfo)));
        } else if (!errorInfo.dialogShown) {
            Log.v(ErrorReporter.TAG, "Showing ErrorDialog for ".concat(String.valueOf(errorInfo)));
            // The flag is set before show, so a later run for the same ErrorInfo takes the
            // already-shown branch.
            errorInfo.dialogShown = true;
            ActiveDialog.set(null);
            ErrorDialogFragment.newInstance(errorInfo, errorActionHandler).show(baseActivity.getSupportFragmentManager(), "fragment_error");
        } else {
            Log.d(ErrorReporter.TAG, "Not re-showning already-shown error ".concat(String.valueOf(errorInfo)));
        }
    }
}
