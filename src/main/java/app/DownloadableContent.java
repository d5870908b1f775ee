package app;

/** Content that can be downloaded for offline viewing. */
public interface DownloadableContent {
    /** The id of the content's download */
    String requireDownloadId(boolean flag);
}
