package o;

import com.bt.tve.otg.reporting.Analytics;

/** Reports the details screen shown for an asset, with the page it was opened from, and the items picked in its lists. */
public final class AssetTracker {
    private AssetTracker() {
    }

    public static void trackShown(DiscoveryFeedItem asset, String accessId) {
        Analytics.logSourceEvent(AnalyticsEvent.ASSET_DETAILS, accessId, asset.getContentId());
    }

    /** An item picked in the list of itemId from source, with the asset and the anchor that it opens. */
    public static void trackItemSelected(String itemId, String source, String detailId, String seasonGuid,
            String programGuid, String assetId, boolean selected) {
        Analytics.logSourceEvent(AnalyticsEvent.DETAIL_FROMPACKSHOT, source,
                itemId + ":" + detailId + ":" + seasonGuid + ":" + programGuid + ":" + assetId + ":" + selected);
    }
}
