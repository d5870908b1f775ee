package o;

/** A download of the download service as its notifications show it. */
public final class DownloadInfo {
    public final String id;
    public final String title;
    public final String description;
    /** The packshot's file, or null */
    public final String imagePath;
    public final long bytesDownloaded;
    /** Negative while unknown */
    public final float percentDownloaded;
    public final DownloadStatus.State status;

    public DownloadInfo(String id, String title, String description, String imagePath, long bytesDownloaded,
            float percentDownloaded, DownloadStatus.State status) {
        this.id = id;
        this.title = title;
        this.description = description;
        this.imagePath = imagePath;
        this.bytesDownloaded = bytesDownloaded;
        this.percentDownloaded = percentDownloaded;
        this.status = status;
    }
}
