package core;

import android.content.Intent;

import com.bt.tv.common.reporting.Log;

/**
 * Logs the intents that move the user between screens, with where they were sent from.
 */
public final class IntentTracker {
    private static final String TAG = "IntentTracker";

    private IntentTracker() {
    }

    public static void track(String from, Intent intent) {
        Log.d(TAG, from + ": " + intent + (intent.getExtras() != null ? " extras " + intent.getExtras().keySet() : ""));
    }
}
