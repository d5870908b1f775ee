/*
 * Holds one recording request's details. Gson fills it using the serialized names, and it passes
 * between Android components as a Parcelable. onDeserialized, from GsonParser.PostProcessable,
 * rewrites the status into a display string with a bracketed suffix. The Parcel constructor and
 * writeToParcel must read and write the same fields in the same order, with the series flag stored
 * as one byte.
 */
package o;

import android.os.Parcel;
import android.os.Parcelable;

import com.bt.tve.otg.util.GsonParser;
import com.google.gson.annotations.SerializedName;

public class RecordingRequest implements Parcelable, GsonParser.PostProcessable {

    /**
     * Unparcelling rebuilds instances through the Parcel constructor.
     */
    public static final Parcelable.Creator<RecordingRequest> CREATOR = new Parcelable.Creator<RecordingRequest>() {
        @Override
        public RecordingRequest createFromParcel(Parcel in) {
            return new RecordingRequest(in);
        }

        @Override
        public RecordingRequest[] newArray(int size) {
            return new RecordingRequest[size];
        }
    };
    @SerializedName(value = "channelID")
    public String mChannelID;
    @SerializedName(value = "channelName")
    public String mChannelName;
    @SerializedName(value = "channelNumber")
    public String mChannelNumber;
    @SerializedName(value = "status")
    public String mStatus;
    @SerializedName(value = "programmeName")
    public String mProgrammeName;
    @SerializedName(value = "startTime")
    public String mStartTime;
    @SerializedName(value = "logo")
    public String mLogoUrl;
    @SerializedName(value = "statusCode")
    public int mStatusCode;

    @SerializedName(value = "dateRequested")
    private String mDateRequested;
    @SerializedName(value = "failureReason")
    private String mFailureReason;
    @SerializedName(value = "isSeries")
    private boolean mIsSeries;

    /**
     * The field order must mirror writeToParcel exactly, or every later value shifts.
     */
    protected RecordingRequest(Parcel in) {
        mChannelID = in.readString();
        mChannelName = in.readString();
        mChannelNumber = in.readString();
        mDateRequested = in.readString();
        // Any byte other than 1 reads as false.
        mIsSeries = in.readByte() == 1;
        mLogoUrl = in.readString();
        mProgrammeName = in.readString();
        mStartTime = in.readString();
        mStatus = in.readString();
        mFailureReason = in.readString();
        mStatusCode = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mChannelID);
        dest.writeString(mChannelName);
        dest.writeString(mChannelNumber);
        dest.writeString(mDateRequested);
        dest.writeByte((byte) (mIsSeries ? 1 : 0));
        dest.writeString(mLogoUrl);
        dest.writeString(mProgrammeName);
        dest.writeString(mStartTime);
        dest.writeString(mStatus);
        dest.writeString(mFailureReason);
        dest.writeInt(mStatusCode);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are set.
        return 0;
    }

    @Override
    public final void onDeserialized() {
        // Failed requests get the failure reason appended to the status, all others the request date
        if (mStatusCode == RecordingStatus.FAILED.code) {
            mStatus = mStatus + " (" + mFailureReason + ')';
        } else {
            mStatus = mStatus + " (" + mDateRequested + ')';
        }
    }

    public enum RecordingStatus {
        PENDING(1),
        SUCCESS(2),
        FAILED(3);

        /**
         * Numeric value compared with statusCode from the JSON: 1, 2 or 3.
         */
        final int code;

        RecordingStatus(int statusCode) {
            code = statusCode;
        }
    }
}
