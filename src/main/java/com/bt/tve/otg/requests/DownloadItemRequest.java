package com.bt.tve.otg.requests;

import com.bt.tve.otg.Jni;
import com.bt.tve.otg.model.DownloadItem2;

import o.TrackerEvent;

/** Reads one download of the native download database by its id; null when there is none. */
public final class DownloadItemRequest extends TrackerEvent {
    /** Callers name the callback either way; each hands on to the other. */
    public interface DownloadItemCallback {
        default void onDownloadItem(DownloadItem2 downloadItem) {
            onItemLoaded(downloadItem);
        }

        default void onItemLoaded(DownloadItem2 downloadItem) {
        }
    }

    private final String downloadId;
    private final DownloadItemCallback callback;
    private DownloadItem2 item;

    public DownloadItemRequest(String downloadId, DownloadItemCallback callback) {
        super("DownloadItemRequest");
        this.downloadId = downloadId;
        this.callback = callback;
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        StringBuilder out = new StringBuilder();
        getTracker();
        int result = Jni.bttv_download_get_by_id(this.downloadId, out);
        if (result == 0 && out.length() > 0) {
            this.item = parseJson(out, DownloadItem2.class);
        }
        return java.lang.Integer.valueOf(result);
    }

    @Override
    protected final void onPostExecute(Object result) {
        this.callback.onDownloadItem(this.item);
    }
}
