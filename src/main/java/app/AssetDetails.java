package app;

/**
 * An asset as a download button shows it (o/CircularDownloadView): a download of the device is
 * one through app/DownloadItemDetails.
 */
public interface AssetDetails {
    String getDownloadId();

    /** The code of the download's last error, or null */
    String getErrorCode();

    /** False when the asset cannot be had offline: it is played instead of downloaded */
    boolean isOfflineAvailable();

    /** False when the asset has no download on the device to show a button for */
    boolean isStoredLocally();
}
