package app;

import com.bt.tv.common.reporting.Log;

import shared.DebugLog;

/**
 * What the app finds out about the device and its pairing, kept for diagnosis: each record goes
 * to the log and to the crash reporter's log (DebugLog), under its category.
 */
public final class DiagnosticsLog {
    private static final String TAG = "Diagnostics";

    private DiagnosticsLog() {
    }

    public static void record(DiagnosticsCategory category, String message) {
        DebugLog.log(TAG, category + ": " + message);
    }

    /** Records a native call's answer that reports a failure. */
    public static void recordFailure(CharSequence response) {
        DebugLog.log(TAG, "Failure: " + response);
    }

    /** Writes to the local log only. */
    public static void log(String message, Throwable cause) {
        Log.d(TAG, message, cause);
    }
}
