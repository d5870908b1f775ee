package o;

/** What a downloads list row tells its screen: clicks, ticks in edit mode, highlight and deletes. */
public interface DownloadRowListener {
    void onItemClicked(DownloadRow row);

    void onItemSelected(DownloadRow row, boolean select);

    boolean isItemSelected(DownloadRow row);

    void setHighlightedItem(String highlightedId);

    void onDownloadDeleted(String downloadId);

    /** A recordings row's names for the same calls (app/RecordingPackshotView): a series opens as a group does. */
    default boolean isSelected(DownloadRow row) {
        return isItemSelected(row);
    }

    default void onSelectionChanged(DownloadRow row, boolean select) {
        onItemSelected(row, select);
    }

    default void onSeriesClicked(DownloadRow row) {
        onItemClicked(row);
    }
}
