package com.bt.tve.otg.tasks;

import com.bt.tv.common.reporting.Log;
import com.bt.tve.otg.Jni;
import com.bt.tve.otg.model.DownloadItem;

import o.ConnectivityProvider;
import o.TrackerEvent;

/**
 * Requests the download of an item of the native download database: it goes back to the queue
 * (bttv_download_requeue), and the download service starts on it.
 */
public final class DownloadRequestTask extends TrackerEvent {
    public interface DownloadRequestCallback {
        /** The error is null when the item is queued. */
        void onResult(ConnectivityProvider error);
    }

    private final DownloadRequestCallback callback;
    private final DownloadItem item;
    private ConnectivityProvider error;

    /** The source id and tag name the screen the request came from, for the log. */
    public DownloadRequestTask(DownloadRequestCallback callback, DownloadItem item, String sourceId, String sourceTag) {
        super("DownloadRequestTask");
        this.callback = callback;
        this.item = item;
        Log.d(getLogTag(), "Download of " + item.getId() + " requested from " + sourceId + " " + sourceTag);
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        StringBuilder out = new StringBuilder();
        getTracker();
        int result = Jni.bttv_download_requeue(item.getId(), out);
        if (result != 0) {
            error = parseJson(out, ConnectivityProvider.class);
        }
        return result;
    }

    @Override
    protected final void onPostExecute(Object result) {
        callback.onResult(error);
    }
}
