package o;

/**
 * One page of a discovery feed as the native core returns it (bt_vod_get_discovery_feed), a
 * FeedResponse.
 */
public final class DiscoveryFeed extends FeedResponse {
}
