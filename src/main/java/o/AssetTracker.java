package o;

import com.bt.tve.otg.reporting.Analytics;

/** Reports the details screen shown for an asset, with the page it was opened from. */
public final class AssetTracker {
    private AssetTracker() {
    }

    public static void trackShown(DiscoveryFeedItem asset, String accessId) {
        Analytics.logSourceEvent(AnalyticsEvent.ASSET_DETAILS, accessId, asset.getContentId());
    }
}
