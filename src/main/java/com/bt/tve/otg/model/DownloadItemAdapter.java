package com.bt.tve.otg.model;

import o.DownloadStatus;

/** A record of the native download database, as a download control shows it. */
public final class DownloadItemAdapter implements DownloadItem {
    private final DownloadItem2 record;

    public DownloadItemAdapter(DownloadItem2 record) {
        this.record = record;
    }

    @Override
    public String getId() {
        return record.mId;
    }

    /** Read again from the database each time, so the control acts on the download's status now. */
    @Override
    public DownloadStatus getStatus() {
        return DownloadDatabase.getStatus(record.mId);
    }

    /** The records keep no progress: the download service's events bring it. */
    @Override
    public int getProgress() {
        return 0;
    }

    /** Each record was queued as a download. */
    @Override
    public boolean isDownloadable() {
        return true;
    }

    @Override
    public boolean isVisible() {
        return true;
    }
}
