package o;

/**
 * A collection of on-demand items as bt_vod_collection returns it.
 */
public class CollectionDetails extends AssetGroupDetails {
}
