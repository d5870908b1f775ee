package o;

/**
 * Status of a download, as the download records hold it by position, 0 DOWNLOAD to 7 FAILED (EXPIRED,
 * a finished download whose licence has run out, is no record's); its value is the text a download
 * control shows for it.
 */
public enum DownloadStatus {
    DOWNLOAD("Download"),
    REQUESTING("Requesting"),
    QUEUED("Queued"),
    AWAITINGLICENCE("Awaiting licence"),
    DOWNLOADING("Downloading"),
    PAUSED("Paused"),
    DOWNLOADED("Downloaded"),
    FAILED("Failed"),
    EXPIRED("Expired");

    private final String value;

    DownloadStatus(String value) {
        this.value = value;
    }

    /**
     * What happened to a download, as reported to the listeners of download state and shown in the
     * download service's notifications.
     */
    public enum State {
        DELETED,
        QUEUED,
        DOWNLOADING,
        COMPLETE,
        REMOVING,
        STOPPED,
        ERROR
    }

    /** The status that a download button shows for the download service's state of a download. */
    public static DownloadStatus fromExoState(State state) {
        switch (state) {
            case QUEUED:
                return QUEUED;
            case DOWNLOADING:
                return DOWNLOADING;
            case COMPLETE:
                return DOWNLOADED;
            case STOPPED:
                return PAUSED;
            case ERROR:
                return FAILED;
            default:
                return DOWNLOAD;
        }
    }

    public String getValue() {
        return value;
    }

    /**
     * The status at this position in the records; a position outside 0..7 is taken as DOWNLOAD (not downloaded).
     */
    public static DownloadStatus fromValue(int position) {
        DownloadStatus[] statuses = values();
        return position >= 0 && position <= FAILED.ordinal() ? statuses[position] : DOWNLOAD;
    }
}
