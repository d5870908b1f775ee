package com.bt.tve.otg.download;

/** What the user or the download service asks of a download. */
public final class DownloadAction {
    private DownloadAction() {
    }

    public enum ActionType {
        /** Out of the lists at once, deleted by the download service with its content. */
        MARK_DELETE,
        /** A failed download queued again. */
        RETRY,
        /** The download stopped where it stands. */
        PAUSE,
        /** A paused download queued again. */
        RESUME
    }
}
