package o;

import com.bt.tve.otg.reporting.Analytics;

/**
 * Reports the choice of an asset whose details are opened, with the page it was chosen on.
 */
public final class AssetAnalytics {
    public static final Companion Companion = new Companion();

    private AssetAnalytics() {
    }

    public static final class Companion {
        private Companion() {
        }

        /** flush sends the event at once; the carousel context is not reported. */
        public void trackSelection(DiscoveryFeedItem asset, String pageContext, String carouselContext, boolean flush) {
            Analytics.logSourceEvent(AnalyticsEvent.DETAIL_FROMPACKSHOT, pageContext, asset.getId());
            if (flush) {
                Analytics.flush();
            }
        }
    }
}
