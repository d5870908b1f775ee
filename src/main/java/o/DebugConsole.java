package o;

import com.bt.tv.common.reporting.Log;

/** The console of the debug build: messages meant for whoever tests the app. */
public final class DebugConsole {
    private static final String TAG = "DebugConsole";

    private DebugConsole() {
    }

    public static void print(String message) {
        Log.i(TAG, message);
    }
}
