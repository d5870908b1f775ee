package shared;

import com.bt.tv.common.reporting.Log;

/**
 * Breadcrumbs of what the app did: each line goes to the local log and to the crash reporter's
 * log, so that it is uploaded with the next report.
 */
public final class DebugLog {
    public static final DebugLog INSTANCE = new DebugLog();
    private static final String TAG = "DebugLog";

    private DebugLog() {
    }

    public static void log(String message) {
        log(TAG, message);
    }

    /** A line with the detail it is about */
    public static void log(String tag, String message, String detail) {
        log(tag, message + ": " + detail);
    }

    public static void log(String tag, String message) {
        Log.d(tag, message);
        RemoteLogger.log(LogTags.INTERNAL_INFO, message, tag);
    }
}
