package o;

import com.google.gson.annotations.SerializedName;

/**
 * One page of a feed as the native core returns it (bt_vod_get_discovery_feed): the
 * items under "entries" and the time, in epoch seconds, after which the page is stale.
 */
public class FeedResponse {
    @SerializedName("entries")
    public DiscoveryFeedItem[] mEntries;
    @SerializedName("refreshTime")
    public long mRefreshTime;
    /** Whether the feed holds entries after this page */
    @SerializedName("nextPage")
    public boolean mGetNextPage;
    /** The guid of the page's last entry, sent with the next page's request */
    @SerializedName("lastGuid")
    public String mLastGuid;
    /** Whether the item asked for by its guid, first in the page, was not found */
    @SerializedName("firstByGuidItemMissing")
    public boolean mFirstByGuidItemMissing;
    /** The carousel's wallpaper image, when it has one */
    @SerializedName("wallpaper")
    public String mWallpaper;
}
