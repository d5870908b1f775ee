package com.bt.tve.otg.tasks;

import com.bt.tve.otg.Jni;
import com.bt.tve.otg.model.DownloadItem2;
import o.ConnectivityProvider;

import java.util.ArrayList;
import java.util.List;

import o.DownloadStatus;
import o.TrackerEvent;

/**
 * Reads the downloads of one tab from the native download database (bttv_get_download_list): the
 * downloaded ones, or the queue (all the others: queued, downloading, paused, failed).
 */
public final class DownloadListTask extends TrackerEvent {
    public interface DownloadListCallback {
        void onItemsLoaded(DownloadItem2[] downloadableItems, DownloadItem2[] invalidItems, ConnectivityProvider error);
    }

    private static final class DownloadList {
        List<DownloadItem2> entries;
    }

    private final boolean queue;
    private final DownloadListCallback callback;
    private DownloadItem2[] items;
    private ConnectivityProvider error;

    public DownloadListTask(boolean queue, DownloadListCallback callback) {
        super("DownloadListTask");
        this.queue = queue;
        this.callback = callback;
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        StringBuilder out = new StringBuilder();
        getTracker();
        int result = Jni.bttv_get_download_list(out);
        if (result != 0) {
            error = parseJson(out, ConnectivityProvider.class);
            return result;
        }
        List<DownloadItem2> tab = new ArrayList<>();
        DownloadList list = parseJson(out, DownloadList.class);
        for (DownloadItem2 item : list.entries) {
            if ((item.status == DownloadStatus.DOWNLOADED) != queue) {
                tab.add(item);
            }
        }
        items = tab.toArray(new DownloadItem2[0]);
        return result;
    }

    @Override
    protected final void onPostExecute(Object result) {
        callback.onItemsLoaded(items, new DownloadItem2[0], error);
    }
}
