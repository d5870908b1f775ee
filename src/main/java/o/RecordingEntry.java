package o;

import com.google.gson.annotations.SerializedName;

/** A recording on the paired set-top box, as bttv_get_recordings lists it. */
public final class RecordingEntry {
    @SerializedName("id")
    public String id;
    @SerializedName("programId")
    public String programId;
    @SerializedName("title")
    public String title;
    @SerializedName("seriesId")
    public String seriesId;
    @SerializedName("isSeries")
    public boolean isSeries;
    /** "scheduled" or "recorded" */
    @SerializedName("status")
    public String status;

    public static final class EntryList {
        @SerializedName("items")
        public RecordingEntry[] mEntries;
    }
}
