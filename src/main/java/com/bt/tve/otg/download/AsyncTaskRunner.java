package com.bt.tve.otg.download;

import com.bt.tve.otg.Jni;
import com.google.gson.annotations.SerializedName;

import o.TrackerEvent;

/**
 * Counts the downloads for the downloads screen's tab labels (bttv_download_get_all_counts): the
 * downloaded ones, those in the queue, and the failed ones, for which the queue tab shows its
 * error icon.
 */
final class AsyncTaskRunner extends TrackerEvent {
    interface CountsCallback {
        void onCounts(int numDownloaded, int numQueued, int numErrors, boolean showQueueErrorIcon);
    }

    private static final class Counts {
        @SerializedName("total")
        int total;
        @SerializedName("downloaded")
        int downloaded;
        @SerializedName("failed")
        int failed;
    }

    private final CountsCallback callback;
    private Counts counts;

    AsyncTaskRunner(CountsCallback callback) {
        super("AsyncTaskRunner");
        this.callback = callback;
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        StringBuilder out = new StringBuilder();
        getTracker();
        int result = Jni.bttv_download_get_all_counts(out);
        counts = result == 0 ? parseJson(out, Counts.class) : null;
        return result;
    }

    @Override
    protected final void onPostExecute(Object result) {
        if (counts != null) {
            callback.onCounts(counts.downloaded, counts.total - counts.downloaded, counts.failed, counts.failed > 0);
        }
    }
}
