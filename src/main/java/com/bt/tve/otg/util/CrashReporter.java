package com.bt.tve.otg.util;

import android.os.AsyncTask;

import com.bt.tv.common.reporting.Log;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.Collections;
import java.util.Map;

import app.AbiFailReporter;
import app.NativeLibraryState;

/**
 * Reports a native library that failed to load (ABIFAIL) to the event server, counting the
 * failures.
 */
public final class CrashReporter {
    private static final String TAG = CrashReporter.class.getSimpleName();

    private CrashReporter() {
    }

    /**
     * @param error what failed to load
     * @param info  the library paths searched
     */
    public static void report(Throwable error, String info) {
        Log.e(TAG, "Native library failed to load from " + info, error);
        NativeLibraryState.abiFailed = true;
        new AbiFailReporter.JsonPoster(AbiFailReporter.createErrorJson(error, info).toString())
                .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /** Records a non-fatal error (the start-up's Android TV device), with the values that led to it where there are any. */
    public static void report(Map<String, Object> keys, Throwable error) {
        logException(keys != null ? keys : Collections.<String, Object>emptyMap(), error);
    }

    /** Records a non-fatal error with the values that led to it, each as a key of the report. */
    public static void logException(Map<String, Object> keys, Throwable error) {
        Log.e(TAG, "Non-fatal: " + keys, error);
        FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
        for (Map.Entry<String, Object> entry : keys.entrySet()) {
            crashlytics.setCustomKey(entry.getKey(), String.valueOf(entry.getValue()));
        }
        crashlytics.recordException(error);
    }
}
