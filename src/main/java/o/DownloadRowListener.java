package o;

/** What a downloads list row tells its screen: clicks, ticks in edit mode, highlight and deletes. */
public interface DownloadRowListener {
    void onItemClicked(DownloadRow row);

    void onItemSelected(DownloadRow row, boolean select);

    boolean isItemSelected(DownloadRow row);

    void setHighlightedItem(String highlightedId);

    void onDownloadDeleted(String downloadId);
}
