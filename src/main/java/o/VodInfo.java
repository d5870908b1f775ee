/*
 * Holds a catalogue item's on-demand fields, filled by Gson from their JSON names, and carries
 * them across a Parcel. The parcel constructor reads the fields in exactly the order writeToParcel
 * writes them. Booleans travel as one byte each, 1 or 0, and the call to action travels as its
 * label text alone.
 */
package o;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * The on-demand part of a catalogue item (its "vod" object): what plays, its trailer, and what the
 * stream offers.
 */
public class VodInfo implements Parcelable {
    /**
     * Lets Android rebuild a VodInfo from a Parcel through the protected constructor, and size
     * arrays of them.
     */
    public static final Parcelable.Creator<VodInfo> CREATOR = new Parcelable.Creator<VodInfo>() {
        @Override
        public VodInfo createFromParcel(Parcel parcel) {
            return new VodInfo(parcel);
        }

        @Override
        public VodInfo[] newArray(int size) {
            return new VodInfo[size];
        }
    };
    @SerializedName("playbackGuid")
    public String mPlaybackGuid;
    @SerializedName("trailerId")
    public String mTrailerId;
    @SerializedName("hasTrailer")
    public boolean mHasTrailer;
    @SerializedName("subtitlesAvailable")
    public boolean subtitlesAvailable;
    @SerializedName("adAvailable")
    public boolean mAdAvailable;
    @SerializedName("callToAction")
    public Action mCallToAction;
    /** Set once the item has been downloaded */
    @SerializedName("downloadId")
    public String mDownloadId;
    @SerializedName("isDownloadable")
    public boolean mIsDownloadable;
    @SerializedName("downloadVariant")
    public String mDownloadVariant;
    /** Where the content is downloaded from */
    @SerializedName("downloadUrl")
    public String mDownloadUrl;

    protected VodInfo(Parcel parcel) {
        this.mPlaybackGuid = parcel.readString();
        this.mTrailerId = parcel.readString();
        // writeToParcel writes 1 or 0 here, and any nonzero byte reads back as true.
        this.mHasTrailer = parcel.readByte() != 0;
        this.subtitlesAvailable = parcel.readByte() != 0;
        this.mAdAvailable = parcel.readByte() != 0;
        // A null string means no call to action was written, so the field stays null rather than
        // becoming an Action with null text.
        String text = parcel.readString();
        this.mCallToAction = text == null ? null : new Action(text);
        this.mDownloadId = parcel.readString();
        this.mIsDownloadable = parcel.readByte() != 0;
        this.mDownloadVariant = parcel.readString();
        this.mDownloadUrl = parcel.readString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.mPlaybackGuid);
        parcel.writeString(this.mTrailerId);
        parcel.writeByte((byte) (this.mHasTrailer ? 1 : 0));
        parcel.writeByte((byte) (this.subtitlesAvailable ? 1 : 0));
        parcel.writeByte((byte) (this.mAdAvailable ? 1 : 0));
        // Only the label crosses the parcel, so an Action whose mText is null is written as null
        // and comes back as a null mCallToAction.
        parcel.writeString(this.mCallToAction == null ? null : this.mCallToAction.mText);
        parcel.writeString(this.mDownloadId);
        parcel.writeByte((byte) (this.mIsDownloadable ? 1 : 0));
        parcel.writeString(this.mDownloadVariant);
        parcel.writeString(this.mDownloadUrl);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    /**
     * The label of the item's action button.
     */
    public static class Action {
        @SerializedName("text")
        public String mText;

        Action(String text) {
            this.mText = text;
        }
    }
}
