package com.bt.tve.otg.model;

import o.DownloadStatus;

/** What a download control shows of an asset that may be downloaded: its state and progress. */
public interface DownloadItem {
    String getId();

    DownloadStatus getStatus();

    /** The share downloaded, in percent */
    int getProgress();

    /** False when the asset can only be played, not downloaded */
    boolean isDownloadable();

    /** False when no download control is shown for it */
    boolean isVisible();
}
