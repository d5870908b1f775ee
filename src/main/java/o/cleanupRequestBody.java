package o;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

/**
 * Parcelable recording entry. The constructor and writeToParcel must keep the same field order and
 * types, or every later field is misread.
 */
public class cleanupRequestBody implements Parcelable, getUrlConn {
    public static final Parcelable.Creator<cleanupRequestBody> CREATOR = new Parcelable.Creator<cleanupRequestBody>() {
        @Override
        public final cleanupRequestBody createFromParcel(Parcel parcel) {
            return new cleanupRequestBody(parcel);
        }

        @Override
        public final cleanupRequestBody[] newArray(int i) {
            return new cleanupRequestBody[i];
        }
    };
    @SerializedKey(value = "ad")
    public final boolean mAd;
    @SerializedKey(value = "bookingReference")
    public final String mBookingReference;
    @SerializedKey(value = "channelName")
    private final String mChannelName;
    @SerializedKey(value = "description")
    private final String mDescription;
    @SerializedKey(value = "duration")
    private final int mDuration;
    @SerializedKey(value = "episodesCount")
    public final int mEpisodesCount;
    @SerializedKey(value = "eventLocator")
    private final String mEventLocator;
    @SerializedKey(value = "durationHR")
    public final String mFormattedDuration;
    @SerializedKey(value = "isSeries")
    public final boolean mIsSeries;
    @SerializedKey(value = "mediaRecordIdentifier")
    public final String mMediaRecordId;
    @SerializedKey(value = "packshot")
    public final String mPackshot;
    @SerializedKey(value = "programmeId")
    public final String mProgrammeId;
    @SerializedKey(value = "recordingTime")
    private Date mRecordingTime;
    @SerializedKey(value = "status")
    public final int mRecordingStatus;
    @SerializedKey(value = "seriesCrid")
    public final String mSeriesCrid;
    @SerializedKey(value = "signing")
    private final boolean mSigning;
    @SerializedKey(value = "subtitles")
    public final boolean mSubtitles;
    @SerializedKey(value = "title")
    public final String mTitle;

    protected cleanupRequestBody(Parcel parcel) {
        this.mRecordingStatus = parcel.readInt();
        this.mPackshot = parcel.readString();
        this.mChannelName = parcel.readString();
        this.mFormattedDuration = parcel.readString();
        // Booleans travel as one byte each, and any nonzero byte reads as true.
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
        // The recording time travels as epoch milliseconds, with 0 standing for null. A Date at or
        // before the epoch therefore also comes back as null.
        long readLong = parcel.readLong();
        if (readLong > 0) {
            this.mRecordingTime = new Date(readLong);
        } else {
            this.mRecordingTime = null;
        }
    }

    @Override
    public final String getIdentifier() {
        // A series always uses mSeriesCrid, even when it is null. Otherwise mMediaRecordId is
        // used, falling back to mBookingReference when that is null.
        return this.mIsSeries ? this.mSeriesCrid : this.mMediaRecordId != null ? this.mMediaRecordId : this.mBookingReference;
    }

    /**
     * Returns "N/A" when there is no time. When z is true, the time is appended after ", " as in
     * "date, time".
     */
    public final String formatRecordingTime(boolean z) {
        if (this.mRecordingTime == null) {
            return "N/A";
        }
        String format = setPlayerBitrateKbps.format(this.mRecordingTime, setPlayerBitrateKbps.Style.DATE_PICKER);
        return z ? format + ", " + setPlayerBitrateKbps.format(this.mRecordingTime, setPlayerBitrateKbps.Style.TIME) : format;
    }

    @Override
    public int describeContents() {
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
        // Writes 0 for a missing date, matching the check in the constructor.
        parcel.writeLong(date != null ? date.getTime() : 0L);
    }

    /**
     * Wrapper for the JSON "items" array.
     */
    public static class Items {
        @SerializedKey(value = "items")
        public cleanupRequestBody[] mEntries;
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
