package o;

import app.DownloadItem;

/** The activity that hosts the downloads list offline: it shows a download's details and goes back. */
public interface DownloadsHost {
    void showDownloadDetails(DownloadItem item, DownloadItem currentItem);

    boolean navigateBack();
}
