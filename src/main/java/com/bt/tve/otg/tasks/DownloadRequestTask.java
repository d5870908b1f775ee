package com.bt.tve.otg.tasks;

import com.bt.tv.common.reporting.Log;
import com.bt.tve.otg.Jni;
import com.bt.tve.otg.model.DownloadDatabase;
import com.bt.tve.otg.model.DownloadItem;

import app.DownloadButton;

import o.ConnectivityProvider;
import o.Result;
import o.TrackerEvent;

/**
 * Requests the download of an item: a new one is queued through DownloadClientRepository, one of the
 * native download database goes back to the queue (bttv_download_requeue); the download service
 * starts on it.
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
        // A new download is queued through the repository; one the database holds goes back to the queue
        if (item instanceof DownloadButton.Request && DownloadDatabase.getRecord(item.getId()) == null) {
            Result<Boolean> queued = ((DownloadButton.Request) item).queue();
            error = queued.error;
            return queued.success ? 0 : 1;
        }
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
