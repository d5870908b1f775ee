package app;

import android.os.Bundle;

import com.bt.tv.common.reporting.Log;

/** The playback launcher's trail of what it did. */
public final class EventLog {
    private static final String TAG = "EventLog";

    private EventLog() {
    }

    public static void log(String message) {
        Log.i(TAG, message);
    }

    public static void logEvent(Bundle event) {
        Log.i(TAG, String.valueOf(event));
    }
}
