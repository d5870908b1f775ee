package o;

import app.DownloadableContent;

/** What a row of the downloads list tells its screen: taps, ticks in edit mode, deletions. */
public interface DownloadRowListener {
    void onItemClicked(DownloadableContent row);

    void onItemSelected(DownloadableContent row, boolean select);

    boolean isItemSelected(DownloadableContent row);

    /** The row of this download is drawn highlighted; null highlights none. */
    void setHighlightedItem(String highlightedId);

    void onDownloadDeleted(String downloadId);
}
