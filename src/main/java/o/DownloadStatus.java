package o;

/**
 * Status of a download, as the download records hold it: the value is the constant's position,
 * 0 DOWNLOAD to 7 FAILED.
 */
public enum DownloadStatus {
    DOWNLOAD,
    REQUESTING,
    QUEUED,
    AWAITINGLICENCE,
    DOWNLOADING,
    PAUSED,
    DOWNLOADED,
    FAILED;

    /**
     * What happened to a download, as reported to the listeners of download state.
     */
    public enum State {
        DELETED
    }

    public int getValue() {
        return ordinal();
    }

    /**
     * The status with this value; a value outside 0..7 is taken as DOWNLOAD (not downloaded).
     */
    public static DownloadStatus fromValue(int value) {
        DownloadStatus[] statuses = values();
        return value >= 0 && value < statuses.length ? statuses[value] : DOWNLOAD;
    }
}
