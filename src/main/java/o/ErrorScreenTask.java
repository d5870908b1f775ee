package o;

import com.bt.tve.otg.BaseActivity;
import com.bt.tve.otg.reporting.ErrorReporter;
import o.ConnectivityProvider;

import com.bt.tv.common.reporting.Log;

/**
 * Shows an error over the given screen. Type 0 errors were already reported, and so shown, by
 * ErrorReporter; other types are shown here.
 */
final class ErrorScreenTask implements Runnable {
    private final BaseActivity activity;
    private final int type;
    private final ConnectivityProvider error;
    private final UiEvent event;

    ErrorScreenTask(BaseActivity activity, int type, ConnectivityProvider error, UiEvent event) {
        this.activity = activity;
        this.type = type;
        this.error = error;
        this.event = event;
    }

    @Override
    public void run() {
        if (activity.isFinishing() || activity.isDestroyed()) {
            Log.w(ErrorHandler.TAG, "Not showing error over a closing screen: " + error);
            return;
        }
        if (type != 0) {
            ErrorReporter.report(error);
        }
    }
}
