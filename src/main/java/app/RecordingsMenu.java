package app;

import com.bt.tve.otg.data.MenuEntry;
import com.google.gson.annotations.SerializedName;

/**
 * My TV's recordings entry of the app config, with the tabs of the recordings page: the carousel
 * whose context the recordings lists are opened with (RecordingsListFragment's carousel_context).
 */
public class RecordingsMenu extends CarouselData {
    @SerializedName("recordingsItems")
    public RecordingsItem[] mRecordingsItems;

    /** Its lists come from the box, not from a feed: it is kept in its menu */
    @Override
    public boolean hasEmptyConfig() {
        return false;
    }

    /** A tab of the recordings page: its title and the list it shows. */
    public static class RecordingsItem extends MenuEntry {
        @SerializedName("tab")
        public RecordingsTabs.Tab mType;
    }
}
