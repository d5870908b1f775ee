package o;

import app.DownloadItem;

/** The screen that hosts the downloads lists: it opens a download's details and goes back. */
public interface DownloadNavigator {
    /** False when there is nothing to go back to. */
    boolean navigateUp();

    /** The parent is the download whose episodes list the item was picked from, or null. */
    void showDownloadDetails(DownloadItem download, DownloadItem parentDownload);
}
