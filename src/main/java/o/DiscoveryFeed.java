package o;

import com.google.gson.annotations.SerializedName;

/**
 * One page of a discovery feed as the native core returns it (bt_vod_get_discovery_feed): the
 * items under "entries" and the time, in epoch seconds, after which the page is stale.
 */
public final class DiscoveryFeed {
    @SerializedName("entries")
    public DiscoveryFeedItem[] mEntries;
    @SerializedName("refreshTime")
    public long mRefreshTime;
}
