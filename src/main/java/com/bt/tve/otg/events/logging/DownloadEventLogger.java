package com.bt.tve.otg.events.logging;

import com.bt.tv.common.reporting.Log;

/** The log of the downloads' events: an error that a download request answered with. */
public final class DownloadEventLogger {
    private static final String TAG = DownloadEventLogger.class.getSimpleName();

    private DownloadEventLogger() {
    }

    public static void logError(String error) {
        Log.e(TAG, "Download error: " + error);
    }
}
