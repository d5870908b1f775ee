package o;

import com.bt.tv.common.reporting.Log;

/**
 * Reports an error to the app's log as it happens.
 */
public final class ErrorLog {
    private ErrorLog() {
    }

    public static void report(String type, String message) {
        Log.e(type, message);
    }
}
