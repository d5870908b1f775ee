package o;

import com.bt.tve.otg.reporting.Analytics;

/** Reports a tile's tap with its page and the kind of tile. */
public final class ItemTracker {
    private ItemTracker() {
    }

    public static void track(Packshot packshot, String menuContext, LinkType linkType) {
        Analytics.track(AnalyticsEvent.FEED_TILE, menuContext + ":" + linkType + ":" + ((FeedItem) packshot).getId());
    }
}
