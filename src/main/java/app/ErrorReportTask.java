/*
 * Runs on AsyncTask's background thread, so the caller's thread is not held up: it logs the error
 * code, then passes it to ConnectivityProvider.report marked as reported by the user.
 */
package app;

import android.os.AsyncTask;

import com.bt.tv.common.reporting.Log;
import o.ConnectivityProvider;

/** Reports an error by its code, off the main thread. */
public final class ErrorReportTask extends AsyncTask<Void, Void, Void> {
    private static final String TAG = "ErrorReportTask";
    private final String code;

    public ErrorReportTask(String code) {
        this.code = code;
    }

    @Override
    protected Void doInBackground(Void... params) {
        Log.d(TAG, "Reporting " + code);
        ConnectivityProvider.report(code, "Reported by the user", null, null);
        return null;
    }
}
