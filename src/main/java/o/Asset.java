package o;

/** An asset's details as AssetDetailsLoader reads them: a feed item, opened on the asset details screen. */
public class Asset extends DiscoveryFeedItem {
}
