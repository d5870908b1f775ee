/*
 * Recording model that Gson fills by the serialized names and that can cross process boundaries as
 * a Parcelable. The parcel constructor reads fields in exactly the order writeToParcel writes
 * them. The recording time travels as epoch milliseconds, with 0 standing for no time. The nested
 * Items class wraps the "items" array of a response.
 */
package o;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class BoxRecording implements Parcelable, RecordingListItem {
    /**
     * Required Parcelable factory; it rebuilds instances through the protected parcel constructor.
     */
    public static final Parcelable.Creator<BoxRecording> CREATOR = new Parcelable.Creator<BoxRecording>() {
        @Override
        public final BoxRecording createFromParcel(Parcel parcel) {
            return new BoxRecording(parcel);
        }

        @Override
        public final BoxRecording[] newArray(int i) {
            return new BoxRecording[i];
        }
    };
    @SerializedName(value = "ad")
    public final boolean mAd;
    @SerializedName(value = "bookingReference")
    public final String mBookingReference;
    @SerializedName(value = "channelName")
    private final String mChannelName;
    @SerializedName(value = "description")
    private final String mDescription;
    @SerializedName(value = "duration")
    private final int mDuration;
    @SerializedName(value = "episodesCount")
    public final int mEpisodesCount;
    @SerializedName(value = "eventLocator")
    private final String mEventLocator;
    @SerializedName(value = "durationHR")
    public final String mFormattedDuration;
    @SerializedName(value = "isSeries")
    public final boolean mIsSeries;
    @SerializedName(value = "mediaRecordIdentifier")
    public final String mMediaRecordId;
    @SerializedName(value = "packshot")
    public final String mPackshot;
    @SerializedName(value = "programmeId")
    public final String mProgrammeId;
    /**
     * The only non-final field, because it is assigned in either branch of the time check below.
     */
    @SerializedName(value = "recordingTime")
    private Date mRecordingTime;
    @SerializedName(value = "status")
    public final int mRecordingStatus;
    @SerializedName(value = "seriesCrid")
    public final String mSeriesCrid;
    @SerializedName(value = "signing")
    private final boolean mSigning;
    @SerializedName(value = "subtitles")
    public final boolean mSubtitles;
    @SerializedName(value = "title")
    public final String mTitle;

    /**
     * Must read in the same order and with the same types as writeToParcel. Moving or adding a
     * field on one side only shifts every later read and corrupts the object.
     */
    protected BoxRecording(Parcel parcel) {
        this.mRecordingStatus = parcel.readInt();
        this.mPackshot = parcel.readString();
        this.mChannelName = parcel.readString();
        this.mFormattedDuration = parcel.readString();
        // Booleans travel as single bytes, and any non-zero byte reads back as true.
        this.mSigning = parcel.readByte() != 0;
        this.mDescription = parcel.readString();
        this.mTitle = parcel.readString();
        this.mSubtitles = parcel.readByte() != 0;
        this.mAd = parcel.readByte() != 0;
        this.mDuration = parcel.readInt();
        this.mMediaRecordId = parcel.readString();
        this.mEventLocator = parcel.readString();
        this.mEpisodesCount = parcel.readInt();
        this.mIsSeries = parcel.readByte() != 0;
        this.mSeriesCrid = parcel.readString();
        this.mBookingReference = parcel.readString();
        this.mProgrammeId = parcel.readString();
        // Zero means no time was written. Any value of 0 or less becomes null, so a time at or
        // before the epoch does not survive the round trip.
        long recordingTimeMillis = parcel.readLong();
        if (recordingTimeMillis > 0) {
            this.mRecordingTime = new Date(recordingTimeMillis);
        } else {
            this.mRecordingTime = null;
        }
    }

    @Override
    public final String getIdentifier() {
        // A series returns its series crid even when that is null. Otherwise the media record id
        // wins, and the booking reference is used only when it is null. For example, a non-series
        // recording with record id null and booking reference "B" returns "B".
        return this.mIsSeries ? this.mSeriesCrid : this.mMediaRecordId != null ? this.mMediaRecordId : this.mBookingReference;
    }

    /**
     * Returns "N/A" when there is no time. When withTime is true, the time is appended after
     * ", " as in "date, time".
     */
    public final String formatRecordingTime(boolean withTime) {
        return formatRecordingTime(this.mRecordingTime, withTime);
    }

    /** The same for a recording time that another recording model holds (app/Recording). */
    public static String formatRecordingTime(Date mRecordingTime, boolean withTime) {
        if (mRecordingTime == null) {
            return "N/A";
        }
        String format = DateUtil.formatTime(mRecordingTime, DateUtil.DateFormat.DATE_PICKER);
        return withTime ? format + ", " + DateUtil.formatTime(mRecordingTime, DateUtil.DateFormat.TIME) : format;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.mRecordingStatus);
        parcel.writeString(this.mPackshot);
        parcel.writeString(this.mChannelName);
        parcel.writeString(this.mFormattedDuration);
        parcel.writeByte(this.mSigning ? (byte) 1 : (byte) 0);
        parcel.writeString(this.mDescription);
        parcel.writeString(this.mTitle);
        parcel.writeByte(this.mSubtitles ? (byte) 1 : (byte) 0);
        parcel.writeByte(this.mAd ? (byte) 1 : (byte) 0);
        parcel.writeInt(this.mDuration);
        parcel.writeString(this.mMediaRecordId);
        parcel.writeString(this.mEventLocator);
        parcel.writeInt(this.mEpisodesCount);
        parcel.writeByte(this.mIsSeries ? (byte) 1 : (byte) 0);
        parcel.writeString(this.mSeriesCrid);
        parcel.writeString(this.mBookingReference);
        parcel.writeString(this.mProgrammeId);
        Date date = this.mRecordingTime;
        // A null time is written as 0, which the parcel constructor turns back into null.
        parcel.writeLong(date != null ? date.getTime() : 0L);
    }

    /**
     * Wrapper for a response whose recordings sit under the key "items".
     */
    public static class Items {
        @SerializedName(value = "items")
        public BoxRecording[] mEntries;
    }

    public enum RecordingStatus {
        UNDEFINED,
        NOT_STARTED,
        IN_PROGRESS,
        COMPLETE,
        PARTIAL,
        FAILED,
        NOT_STARTED_SERIES,
        REQUESTED_SINGLE,
        REQUESTED_SERIES
    }
}
