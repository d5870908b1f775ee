package app;

import model.ContentItem;

/** What a recordings list row tells its screen. */
public interface RecordingItemListener {
    void onItemSelectionChanged(ContentItem recording, boolean selected);

    boolean isItemSelected(ContentItem recording);

    void onItemClicked(ContentItem recording);
}
