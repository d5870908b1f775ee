package core;

import com.bt.tv.common.reporting.Log;

/**
 * Whether the user's session with the backend is ready for the main screens, with a trail of the
 * steps that led there.
 */
public final class SessionState {
    private static final String TAG = "SessionState";
    private static boolean ready;

    private SessionState() {
    }

    public static boolean isReady() {
        return ready;
    }

    /** Adds a step to the trail. */
    public static void trace(String step) {
        Log.d(TAG, step);
    }
}
