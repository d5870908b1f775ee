/*
 * Sends MIS info events to native code. The four-argument report always appends event-detail-extra
 * to ReportTrail, then runs the given action unless the native ABI failed, in which case it only
 * logs. The three-argument report calls the JNI method directly.
 */
package app;

import com.bt.tv.common.reporting.Log;
import com.bt.tve.otg.Jni;

public final class MisReporter {
    public static final MisReporter INSTANCE = new MisReporter();
    private static final String TAG;

    static {
        TAG = "MISHelper";
    }

    private MisReporter() {
    }

    public static void report(String event, final String detail, final String extra, Runnable runnable) {
        ReportTrail.add(event + '-' + detail + '-' + extra);
        // The trail entry is added before this check, so skipped reports still leave a record.
        if (NativeLibraryState.abiFailed) {
            Log.e(TAG, "Not reporting " + event + " as ABIFailed");
            return;
        }
        runnable.run();
    }

    public static void report(final String event, String detail, String extra) {
        Jni.bt_send_mis_info_event(event, detail, extra);
    }
}
