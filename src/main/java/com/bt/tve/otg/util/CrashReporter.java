package com.bt.tve.otg.util;

import android.os.AsyncTask;

import com.bt.tv.common.reporting.Log;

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
}
