/*
 * Holds one video's catalogue data. Gson fills it from JSON using the @SerializedName keys, and
 * Parcelable lets Android copy it through a Parcel. The Parcel constructor and writeToParcel
 * handle the fourteen fields in the same sequence, and CREATOR connects that constructor to the
 * framework.
 */
package o;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

public class VideoItem implements Parcelable {
    @SerializedName("id")
    private final String mID;
    @SerializedName("title")
    public final String mTitle;
    @SerializedName("subtitle")
    public final String mSubtitle;
    @SerializedName("strapline")
    public final String mStrapline;
    @SerializedName("description")
    public final String mDescription;
    @SerializedName("packshot")
    public final String mPackshot;

    @SerializedName("wallpaper")
    public final String mWallpaper;

    /**
     * These private ints have no accessor in this class. They are set only by Gson or the Parcel
     * constructor.
     */
    @SerializedName("seriesNumber")
    private final int mSeriesNumber;
    @SerializedName("episodeNumber")
    private final int mEpisodeNumber;
    @SerializedName("genres")
    public final String mGenres;
    @SerializedName("certificate")
    public final String mCertificate;

    @SerializedName("subtitled")
    public final boolean mSubtitled;

    @SerializedName("ad")
    public final boolean mAudioDescription;
    /**
     * This is the only non-final field, so it can be reassigned after construction.
     */
    @SerializedName("duration")
    public String mDisplayDuration;

    /**
     * Android calls createFromParcel to rebuild an instance. newArray returns an array of the
     * requested size with every slot null.
     */
    public static final Creator<VideoItem> CREATOR = new Creator() {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            return new VideoItem(parcel);
        }

        @Override
        public final Object[] newArray(int size) {
            return new VideoItem[size];
        }
    };

    /**
     * Parcel values are positional. Reordering or adding a field in only this constructor or only
     * writeToParcel shifts every later read onto the wrong value.
     */
    public VideoItem(Parcel parcel) {
        mID = parcel.readString();
        mTitle = parcel.readString();
        mSubtitle = parcel.readString();
        mStrapline = parcel.readString();
        mDescription = parcel.readString();

        mPackshot = parcel.readString();
        mWallpaper = parcel.readString();

        mSeriesNumber = parcel.readInt();
        mEpisodeNumber = parcel.readInt();
        mGenres = parcel.readString();
        mCertificate = parcel.readString();

        // Each boolean travels as a single byte. writeToParcel writes 1 or 0, and here any
        // non-zero byte counts as true.
        mSubtitled = parcel.readByte() != 0;
        mAudioDescription = parcel.readByte() != 0;
        mDisplayDuration = parcel.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mID);
        dest.writeString(mTitle);
        dest.writeString(mSubtitle);
        dest.writeString(mStrapline);
        dest.writeString(mDescription);
        dest.writeString(mPackshot);
        dest.writeString(mWallpaper);
        dest.writeInt(mSeriesNumber);
        dest.writeInt(mEpisodeNumber);
        dest.writeString(mGenres);
        dest.writeString(mCertificate);
        // Values are written in the same order the Parcel constructor reads them back.
        dest.writeByte((byte) (mSubtitled ? 1 : 0));
        dest.writeByte((byte) (mAudioDescription ? 1 : 0));
        dest.writeString(mDisplayDuration);
    }

    @Override
    public int describeContents() {
        // Returning 0 reports no special contents, such as file descriptors, in the written data.
        return 0;
    }
}
