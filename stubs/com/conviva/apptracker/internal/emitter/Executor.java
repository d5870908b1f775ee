// Stand-in for the Conviva app tracker (not served): runs the tracker's tasks off the caller's thread, each failure logged.
package com.conviva.apptracker.internal.emitter;

import com.conviva.apptracker.internal.tracker.Logger;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Consumer;

public class Executor {
    private static final String TAG = Executor.class.getSimpleName();
    private static ExecutorService singleThreadExecutor;
    private static ExecutorService remoteConfigFetcherExecutor;

    private static synchronized ExecutorService singleThreadExecutor() {
        if (singleThreadExecutor == null) {
            singleThreadExecutor = Executors.newSingleThreadExecutor();
        }
        return singleThreadExecutor;
    }

    private static synchronized ExecutorService remoteConfigFetcherExecutor() {
        if (remoteConfigFetcherExecutor == null) {
            remoteConfigFetcherExecutor = Executors.newSingleThreadExecutor();
        }
        return remoteConfigFetcherExecutor;
    }

    public static void executeSingleThreadExecutor(String tag, Runnable runnable) {
        executeSingleThreadExecutor(true, tag, runnable);
    }

    /** With reportErrors false a failing task is not reported through Logger.track, which itself runs here. */
    public static void executeSingleThreadExecutor(boolean reportErrors, String tag, Runnable runnable) {
        singleThreadExecutor().execute(() -> {
            try {
                runnable.run();
            } catch (Exception e) {
                if (reportErrors) {
                    Logger.track(TAG, tag + " failed: " + e.getLocalizedMessage(), e);
                } else {
                    Logger.e(TAG, tag + " failed: " + e.getLocalizedMessage());
                }
            }
        });
    }

    public static void executeRemoteConfigFetcherExecutor(String tag, Runnable runnable, Consumer<Throwable> onError) {
        remoteConfigFetcherExecutor().execute(() -> {
            try {
                runnable.run();
            } catch (Throwable t) {
                Logger.e(TAG, tag + " failed: " + t.getLocalizedMessage());
                onError.accept(t);
            }
        });
    }
}
