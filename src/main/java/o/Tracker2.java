package o;

import com.bt.tv.common.reporting.Log;

/**
 * Companion of the native calls (com.bt.tve.otg.Jni): logs what each call wrote into its
 * response buffer.
 */
public final class Tracker2 {
    public static final String TAG = "Jni";

    public static void logResponse(StringBuilder response, String call) {
        Log.v(TAG, call + " returned " + response);
    }
}
