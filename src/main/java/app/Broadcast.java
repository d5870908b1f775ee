/*
 * Models one scheduled broadcast on a channel. Gson fills it from JSON using the SerializedName
 * keys, and it travels between Android components as a Parcelable. As the
 * GsonParser.PostProcessable hook, onDeserialized turns the record map's "recordingStatus" text
 * into a Recording.Status. The timing queries compare mStart and mEnd with TVEApplication's
 * adjusted clock rather than the raw system time. writeToParcel and the Parcel constructor must
 * handle the fields in the same order.
 */
package app;

import com.bt.tve.otg.TVEApplication;

import o.AndroidUtils;
import android.os.Parcel;
import android.os.Parcelable;

import com.bt.tve.otg.util.GsonParser;

import java.util.Date;
import java.util.Map;

import com.google.gson.annotations.SerializedName;

public class Broadcast implements Recordable, Parcelable, GsonParser.PostProcessable {
    /**
     * Rebuilds instances through the Parcel constructor, so it depends on that constructor's read
     * order matching writeToParcel.
     */
    public static final Parcelable.Creator<Broadcast> CREATOR = new Parcelable.Creator<Broadcast>() {
        public final Broadcast createFromParcel(Parcel parcel) {
            return new Broadcast(parcel);
        }

        public final Broadcast[] newArray(int size) {
            return new Broadcast[size];
        }
    };
    @SerializedName(value = "channelID")
    private String mChannelID;
    @SerializedName(value = "certificate")
    public String mCertificate;
    @SerializedName(value = "channelName")
    public String mChannelName;
    @SerializedName(value = "channelNumber")
    public final int mChannelNumber;
    @SerializedName(value = "description")
    private String mDescription;
    @SerializedName(value = "endTime")
    public Date mEnd;
    @SerializedName(value = "id")
    public String mID;
    @SerializedName(value = "logo")
    public String mLogo;
    @SerializedName(value = "packshot")
    public String mPackshot;
    /**
     * Maps keys to strings: "event" and "series" record ids plus a "recordingStatus" number. It
     * stays null when the JSON has no record object.
     */
    @SerializedName(value = "record")
    public Map<String, String> mRecord;
    /**
     * Has no JSON key and is not written to the parcel; only onDeserialized assigns it.
     */
    public Recording.Status mRecordingStatus;
    @SerializedName(value = "startTime")
    public Date mStart;
    @SerializedName(value = "strapline")
    public String mStrapline;
    @SerializedName(value = "title")
    public String mTitle;
    @SerializedName(value = "isWatchable")
    public final boolean mWatchable;

    /**
     * Reads fields in exactly writeToParcel's order; a single mismatch would shift every later
     * field. The watchable flag comes back from one byte, where any nonzero value means true.
     */
    public Broadcast(Parcel parcel) {
        this.mID = parcel.readString();
        this.mTitle = parcel.readString();
        this.mChannelID = parcel.readString();
        this.mStrapline = parcel.readString();
        this.mDescription = parcel.readString();
        this.mPackshot = parcel.readString();
        this.mChannelName = parcel.readString();
        this.mLogo = parcel.readString();
        this.mCertificate = parcel.readString();
        this.mStart = (Date) parcel.readSerializable();
        this.mEnd = (Date) parcel.readSerializable();
        this.mRecord = AndroidUtils.readStringMap(parcel);
        this.mWatchable = parcel.readByte() != 0;
        this.mChannelNumber = parcel.readInt();
    }

    /**
     * Returns null both when there is no record map and when it has no "event" entry.
     */
    public final String getEventRecordId() {
        if (this.mRecord != null) {
            return this.mRecord.get("event");
        }
        return null;
    }

    public final String getSeriesRecordId() {
        if (this.mRecord != null) {
            return this.mRecord.get("series");
        }
        return null;
    }

    public final String getChannelId() {
        return this.mChannelID;
    }

    public final String getTitle() {
        return this.mTitle;
    }

    /**
     * Needs mStart to be set. Integer division truncates, so 12,999 ms gives 12 seconds.
     */
    public final long getStartTimeSeconds() {
        return this.mStart.getTime() / 1000;
    }

    /**
     * Counts as ended only when the end is strictly before the adjusted now, so an end equal to
     * now is not ended yet. A broadcast with no end time always reports ended.
     */
    public final boolean hasEnded() {
        if (this.mEnd != null) {
            TVEApplication.getInstance();
            if (!this.mEnd.before(new Date(TVEApplication.getInstance().getAdjustedTime()))) {
                return false;
            }
        }
        return true;
    }

    /**
     * A missing or empty status maps to UNDEFINED. Any other value is parsed as an index into
     * Recording.Status.values(), so "2" selects the third constant.
     */
    public final void onDeserialized() {
        if (this.mRecord.get("recordingStatus") == null || this.mRecord.get("recordingStatus").equals("")) {
            this.mRecordingStatus = Recording.Status.UNDEFINED;
        } else {
            this.mRecordingStatus = Recording.Status.values()[Integer.parseInt(this.mRecord.get("recordingStatus"))];
        }
    }

    /**
     * Both bounds are strict, so at exactly the start or end instant this returns false. A missing
     * start or end also gives false.
     */
    public final boolean isOnNow() {
        Date start = this.mStart;
        if (start != null) {
            Date end = this.mEnd;
            if (end != null) {
                TVEApplication.getInstance();
                long now = TVEApplication.getInstance().getAdjustedTime();
                return start.getTime() < now && end.getTime() > now;
            }
        }
        return false;
    }

    /**
     * Whole seconds between start and end, or 0 when either time is missing. For example, 20:00 to
     * 20:45 gives 2700.
     */
    private int getDurationSeconds() {
        Date end = this.mEnd;
        if (end == null || this.mStart == null) {
            return 0;
        }
        return (int) ((end.getTime() - this.mStart.getTime()) / 1000);
    }

    /**
     * Adjusted now minus start, in milliseconds, divided by 1000. It is negative before the start.
     */
    private int getElapsedSeconds() {
        if (this.mStart == null) {
            return 0;
        }
        TVEApplication.getInstance();
        return Math.round(TVEApplication.getInstance().getAdjustedTime() - this.mStart.getTime()) / 1000;
    }

    /**
     * Returns 0 for durations under one minute and for broadcasts not on now. Otherwise it is
     * elapsed over duration, rounded and clamped to 0..100. For example, 900 s elapsed of 3600 s
     * gives 25.
     */
    public final int getProgressPercent() {
        if (getDurationSeconds() / 60 == 0 || !isOnNow()) {
            return 0;
        }
        int percent = Math.round((((float) getElapsedSeconds()) / ((float) getDurationSeconds())) * 100.0f);
        if (percent < 0) {
            return 0;
        }
        return Math.min(percent, 100);
    }

    @Override
    public String getId() {
        return this.mID;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The order here is the contract with the Parcel constructor: strings, then the two Dates as
     * serializables, the record map, the watchable byte and the channel number.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.mID);
        parcel.writeString(this.mTitle);
        parcel.writeString(this.mChannelID);
        parcel.writeString(this.mStrapline);
        parcel.writeString(this.mDescription);
        parcel.writeString(this.mPackshot);
        parcel.writeString(this.mChannelName);
        parcel.writeString(this.mLogo);
        parcel.writeString(this.mCertificate);
        parcel.writeSerializable(this.mStart);
        parcel.writeSerializable(this.mEnd);
        AndroidUtils.writeStringMap(parcel, this.mRecord);
        parcel.writeByte(this.mWatchable ? (byte) 1 : 0);
        parcel.writeInt(this.mChannelNumber);
    }
}
