package com.bt.tve.otg.data;

import com.google.gson.annotations.SerializedName;

import o.VodInfo;

/**
 * An on-demand item as a packshot shows it: played from its VOD asset, or opened in another app
 * through its deep link.
 */
public class VodItem extends Content {
    @SerializedName("vod")
    protected VodInfo mVod;
    @SerializedName("deeplinkInfo")
    protected DeeplinkInfo mDeeplinkInfo;

    /** The VOD asset that plays the item (or its trailer), or null when there is none. */
    public final VodInfo getPlayableAsset(boolean trailer) {
        if (mVod == null || (trailer ? mVod.mTrailerId : mVod.mPlaybackGuid) == null) {
            return null;
        }
        return mVod;
    }

    public final DeeplinkInfo getDeeplinkInfo() {
        return mDeeplinkInfo;
    }

    /** The link that opens the item in another app */
    public static class DeeplinkInfo {
        @SerializedName("deeplink")
        public String mDeeplink;
    }
}
