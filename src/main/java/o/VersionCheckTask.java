/*
 * Runs a native version check with five string arguments on a background step, parses a successful
 * response into VersionChecker.UpdateInfo, and passes the result code and the parsed info to the
 * listener. Native failures are logged and recorded in diagnostics.
 */
package o;

import app.DiagnosticsLog;

import com.bt.tv.common.reporting.Log;
import com.bt.tve.otg.Jni;
import com.bt.tve.otg.util.VersionChecker;
import java.lang.Integer;

public final class VersionCheckTask extends TrackerEvent {
    private final Listener callback;
    /**
     * These five strings are passed to the native call in constructor order, first to fifth.
     */
    private final String fifthArg;
    private final String firstArg;
    private final String fourthArg;
    /**
     * Stays null when the native code is nonzero or parsing fails, so the listener may receive
     * null.
     */
    private VersionChecker.UpdateInfo versionResult;
    private final String secondArg;
    private final String thirdArg;

    @Override
    protected final Object doInBackground(Object[] params) {
        return doInBackground((Void[]) params);
    }

    @Override
    protected final void onPostExecute(Object result) {
        this.callback.onVersionCheckResult(((Integer) result).intValue(), this.versionResult);
    }

    public VersionCheckTask(String firstArg, String secondArg, String thirdArg, String fourthArg, String fifthArg, Listener listener) {
        super("VersionCheckAsyncRequest");
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.fourthArg = fourthArg;
        this.fifthArg = fifthArg;
        this.callback = listener;
    }

    private Integer doInBackground(Void... voids) {
        StringBuilder stringBuilder = new StringBuilder();
        getTracker();
        int resultCode = Jni.bt_version_check(this.firstArg, this.secondArg, this.thirdArg, this.fourthArg, this.fifthArg, stringBuilder);
        Jni.logResponse(stringBuilder, "bt_version_check");
        if (resultCode == 0) {
            this.versionResult = parseJson(stringBuilder, VersionChecker.UpdateInfo.class);
            if (this.versionResult == null) {
                // A success code with JSON that does not parse becomes -1, so a result of 0 always
                // comes with a non-null versionResult.
                resultCode = -1;
            }
        } else {
            // Only the nonzero native path is logged here; the -1 from a parse failure is not.
            Log.e(getLogTag(), "VersionCheckAsyncRequest Error result: " + resultCode + "-" + stringBuilder.toString());
            DiagnosticsLog.recordFailure(stringBuilder);
        }
        return Integer.valueOf(resultCode);
    }

    public interface Listener {
        void onVersionCheckResult(int result, VersionChecker.UpdateInfo updateInfo);
    }
}
