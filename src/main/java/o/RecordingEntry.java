package o;

import com.google.gson.annotations.SerializedName;

import app.Recording;

/** A recording on the paired set-top box, as bttv_get_recordings lists it. */
public final class RecordingEntry extends Recording {
    /** "scheduled" or "recorded" */
    @SerializedName("status")
    public String status;

    public static final class EntryList {
        @SerializedName("items")
        public RecordingEntry[] mEntries;
    }
}
