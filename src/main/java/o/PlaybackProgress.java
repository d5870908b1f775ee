/*
 * Watch progress for an asset, carried as JSON through Gson field names and between components as
 * a Parcelable. Only the playback id, asset id and percentage are parceled, so the read state
 * comes back as 0 after unparceling. Equality treats two records as the same if they share either
 * identifier.
 */
package o;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import com.google.gson.annotations.SerializedName;

public class PlaybackProgress implements Parcelable {

    public static final Creator<PlaybackProgress> CREATOR = new Creator<PlaybackProgress>() {
        public final PlaybackProgress createFromParcel(Parcel parcel) {
            return new PlaybackProgress(parcel, (byte) 0);
        }

        public final PlaybackProgress[] newArray(int size) {
            return new PlaybackProgress[size];
        }
    };
    @SerializedName("assetId")
    public final String mAssetId;
    public int mRead;
    @SerializedName("id")
    final String mPlaybackId;
    @SerializedName("percentageWatched")
    final int mPercentageWatched;

    public int describeContents() {
        return 0;
    }

    /**
     * The byte argument is ignored; it only gives the Creator a package-visible route to the
     * private parcel constructor.
     */
    PlaybackProgress(Parcel parcel, byte b) {
        this(parcel);
    }

    private PlaybackProgress(Parcel parcel) {
        this.mRead = 0;
        this.mPlaybackId = parcel.readString();
        this.mAssetId = parcel.readString();
        this.mPercentageWatched = parcel.readInt();
    }

    public PlaybackProgress(String playbackId, String assetId, int percentageWatched, int readState) {
        this.mPlaybackId = playbackId;
        this.mAssetId = assetId;
        this.mPercentageWatched = percentageWatched;
        this.mRead = readState;
    }

    /**
     * Placeholder for an asset with no playback id, 0 percent watched and read state 0.
     */
    public static PlaybackProgress forAsset(String assetId) {
        return new PlaybackProgress(null, assetId, 0, 0);
    }

    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.mPlaybackId);
        parcel.writeString(this.mAssetId);
        parcel.writeInt(this.mPercentageWatched);
    }

    /**
     * Joins the fields with slashes, for example p1/a1/40; a null id prints as null.
     */
    public String toString() {
        return this.mPlaybackId + "/" + this.mAssetId + "/" + this.mPercentageWatched;
    }

    /**
     * Equal when either the asset IDs or the playback IDs match; a null playback ID never counts
     * as a match.
     */
    public boolean equals(Object obj) {
        if (obj instanceof PlaybackProgress) {
            String assetId = this.mAssetId;
            PlaybackProgress playbackProgress = (PlaybackProgress) obj;
            if (TextUtils.equals(assetId, playbackProgress.mAssetId) || (this.mPlaybackId != null && TextUtils.equals(this.mPlaybackId, playbackProgress.mPlaybackId))) {
                return true;
            }
            return false;
        }
        // Objects that are not PlaybackProgress fall back to identity comparison.
        return super.equals(obj);
    }
}
