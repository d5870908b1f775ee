package app;

import com.bt.tve.otg.data.MenuEntry;
import com.bt.tve.otg.data.MenuNode;
import com.google.gson.annotations.SerializedName;

/** My TV's recordings entry of the app config, with the tabs of the recordings page. */
public class RecordingsMenu extends MenuNode {
    @SerializedName("recordingsItems")
    public RecordingsItem[] mRecordingsItems;

    /** A tab of the recordings page: its title and the list it shows. */
    public static class RecordingsItem extends MenuEntry {
        @SerializedName("tab")
        public RecordingsTabs.Tab mType;
    }
}
