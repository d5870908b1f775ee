package o;

import app.Recording;
import com.bt.tve.otg.TVEApplication;
import com.bt.tve.otg.util.GsonParser;
import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.Map;

/**
 * One programme of a channel in the guide grid (bt_get_epg gives its times in epoch seconds), or a
 * filler that stands in a gap of the guide where no programme is known. startSecs and endSecs
 * cache mStart and mEnd in seconds; 0 means not yet read.
 */
public final class EpgEvent implements ListItem, GsonParser.PostProcessable {
    @SerializedName("programId")
    public String mId;
    @SerializedName("channelNumber")
    public int channelNumber;
    @SerializedName("title")
    public String mTitle;
    @SerializedName("description")
    public String mDescription;
    /** The catch-up asset of a past programme; null when it has none. */
    @SerializedName("catchup")
    public String mCatchup;
    /**
     * The record links of the programme ("event", "series"), and its recording's state where it has one
     * ("recordingStatus"); null when it can't be recorded.
     */
    @SerializedName("record")
    public Map<String, String> mRecord;
    @SerializedName("startTime")
    long startTime;
    @SerializedName("endTime")
    long endTime;
    public transient Date mStart;
    public transient Date mEnd;
    public transient int startSecs;
    public transient int endSecs;
    public transient boolean isFiller;
    public transient Recording.Status recordingState = Recording.Status.UNDEFINED;

    /** Reads its recording's state as the guide's entries app.Programme and app.Broadcast do: a Recording.Status number. */
    @Override
    public void onDeserialized() {
        String status = this.mRecord == null ? null : this.mRecord.get("recordingStatus");
        if (status != null && !status.isEmpty()) {
            this.recordingState = Recording.Status.values()[Integer.parseInt(status)];
        }
    }

    /** A gap of a channel's guide, from start to end (milliseconds). */
    public static EpgEvent createFiller(int channelNumber, long startMillis, long endMillis) {
        EpgEvent filler = new EpgEvent();
        filler.channelNumber = channelNumber;
        filler.mTitle = "";
        filler.mDescription = "";
        filler.mStart = new Date(startMillis);
        filler.mEnd = new Date(endMillis);
        filler.isFiller = true;
        return filler;
    }

    /** Takes the times as the guide answer gives them, for the channel it was asked for. */
    final void setTimes(int channel) {
        this.channelNumber = channel;
        this.mStart = new Date(this.startTime * 1000L);
        this.mEnd = new Date(this.endTime * 1000L);
    }

    public String getSubtitle() {
        return this.mDescription == null ? "" : this.mDescription;
    }

    public long getDurationSecs() {
        return (this.mEnd.getTime() - this.mStart.getTime()) / 1000L;
    }

    public boolean isOnNow() {
        long now = TVEApplication.getInstance().getAdjustedTime();
        return !this.isFiller && this.mStart.getTime() <= now && now < this.mEnd.getTime();
    }

    @Override
    public String toString() {
        return this.channelNumber + "/" + this.mTitle + " " + this.mStart + "-" + this.mEnd;
    }
}
