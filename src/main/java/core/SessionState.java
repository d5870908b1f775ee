package core;

import com.bt.tv.common.reporting.Log;

/**
 * Whether the user's session with the backend is ready for the main screens, with a trail of the
 * steps that led there.
 */
public final class SessionState {
    private static final String TAG = "SessionState";

    private SessionState() {
    }

    /** Ready once a start-up in this process has loaded the main screen. */
    public static boolean isReady() {
        return StartupManager.startupComplete;
    }

    /** Adds a step to the trail. */
    public static void trace(String step) {
        Log.d(TAG, step);
    }
}
