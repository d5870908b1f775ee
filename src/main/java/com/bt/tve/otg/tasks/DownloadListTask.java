/*
 * Reads every download from the native database on the task thread, turns each row with no id into
 * the downloads of its seasons, and keeps those that belong to the tab. doInBackground fills
 * either items or error, and onPostExecute hands both to the callback.
 */
package com.bt.tve.otg.tasks;

import com.bt.tve.otg.Jni;
import com.bt.tve.otg.model.DownloadItem2;
import com.bt.tve.otg.util.GsonParser;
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

    /**
     * Gson fills this from both native answers: entries from the download list, groups from the
     * by-asset answer.
     */
    private static final class DownloadList {
        List<DownloadItem2> entries;
        /** bttv_get_download_by_asset's answer, one a season */
        List<DownloadList> groups;
    }

    /** Every download: the list's programmes, and the downloads of its brands and collections (the rows with no id). */
    public static List<DownloadItem2> readAll(StringBuilder out) {
        List<DownloadItem2> all = new ArrayList<>();
        for (DownloadItem2 item : GsonParser.fromJson(out.toString(), DownloadList.class).entries) {
            StringBuilder seasons = new StringBuilder();
            // bttv_get_download_by_asset runs only for a row with a null id. If that lookup fails,
            // the row is kept as it is rather than dropped.
            if (item.mId != null || Jni.bttv_get_download_by_asset(item.mAssetGuid, seasons) != 0) {
                all.add(item);
                continue;
            }
            // Each season's entries go in place of the row, so a brand with seasons of 3 and 2
            // downloads adds 5 items.
            for (DownloadList season : GsonParser.fromJson(seasons.toString(), DownloadList.class).groups) {
                all.addAll(season.entries);
            }
        }
        return all;
    }

    private final boolean queue;
    private final DownloadListCallback callback;
    /**
     * This stays null when the list cannot be read; error stays null when it can.
     */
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
        for (DownloadItem2 item : readAll(out)) {
            // With queue false, only DOWNLOADED items are kept. With queue true, a DOWNLOADED item
            // gives true != true, which is false, so it is skipped.
            if ((item.status == DownloadStatus.DOWNLOADED) != queue) {
                tab.add(item);
            }
        }
        items = tab.toArray(new DownloadItem2[0]);
        return result;
    }

    @Override
    protected final void onPostExecute(Object result) {
        // The invalid items are always an empty array here.
        callback.onItemsLoaded(items, new DownloadItem2[0], error);
    }
}
