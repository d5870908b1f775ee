package o;

import com.bt.tv.common.reporting.Log;

/**
 * The debug console: messages about the app's own housekeeping, such as settings backups, go to
 * the log under one tag.
 */
public final class DebugConsole {
    private static final String TAG = "DebugConsole";

    private DebugConsole() {
    }

    public static void print(String message) {
        Log.i(TAG, message);
    }
}
