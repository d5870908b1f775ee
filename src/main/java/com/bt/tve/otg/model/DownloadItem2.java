package com.bt.tve.otg.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import o.DownloadStatus;

/**
 * One download of the native download database, as its JSON names it (bttv_download_get_by_id,
 * bttv_get_download_list). Two items are the same download when their ids are.
 */
public class DownloadItem2 implements Parcelable {
    @SerializedName("id")
    public String mId;
    @SerializedName("title")
    public String mTitle;
    /** The programme, or the brand or collection of an episode */
    @SerializedName("assetGuid")
    public String mAssetGuid;
    @SerializedName("assetType")
    public String mAssetType;
    @SerializedName("contentUrl")
    public String mContentUrl;
    @SerializedName("state")
    public DownloadStatus status;
    @SerializedName("strapline")
    public String mStrapline;
    @SerializedName("packshotFS")
    public String mImageUrl;
    @SerializedName("channelName")
    public String mChannelName;
    /** How much of the download has been watched, in percent; 0 until it is played. */
    @SerializedName("percentageWatched")
    public int mPercentageWatched;

    public static final Parcelable.Creator<DownloadItem2> CREATOR = new Parcelable.Creator<DownloadItem2>() {
        @Override
        public DownloadItem2 createFromParcel(Parcel in) {
            DownloadItem2 item = new DownloadItem2();
            item.mId = in.readString();
            item.mTitle = in.readString();
            item.mAssetGuid = in.readString();
            item.mAssetType = in.readString();
            item.mContentUrl = in.readString();
            item.status = DownloadStatus.fromValue(in.readInt());
            item.mStrapline = in.readString();
            item.mImageUrl = in.readString();
            item.mChannelName = in.readString();
            item.mPercentageWatched = in.readInt();
            return item;
        }

        @Override
        public DownloadItem2[] newArray(int size) {
            return new DownloadItem2[size];
        }
    };

    /** The packshot saved with the download. */
    public ImageSource getImageUrl() {
        return ImageSource.create(ImageSource.Source.PACKSHOT, mImageUrl, mTitle);
    }

    /** The records hold one strapline, for the downloaded list and the queue alike. */
    public String getStrapline(boolean downloaded) {
        return mStrapline;
    }

    /** The channel the programme was downloaded from. */
    public String getSubtitle() {
        return mChannelName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(mId);
        out.writeString(mTitle);
        out.writeString(mAssetGuid);
        out.writeString(mAssetType);
        out.writeString(mContentUrl);
        out.writeInt(status == null ? 0 : status.ordinal());
        out.writeString(mStrapline);
        out.writeString(mImageUrl);
        out.writeString(mChannelName);
        out.writeInt(mPercentageWatched);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof DownloadItem2 && mId != null && mId.equals(((DownloadItem2) other).mId);
    }

    @Override
    public int hashCode() {
        return mId == null ? 0 : mId.hashCode();
    }
}
