package app;

import com.bt.tve.otg.reporting.Analytics;

import o.AnalyticsEvent;
import o.DiscoveryFeedItem;
import o.HTTPTask;
import o.ScreenRouter;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Records the page the user is on and tells the registered listeners.
 */
public final class PageTracker {
    public static final PageTracker INSTANCE = new PageTracker();
    public static final List<PageTrackerListener> listeners = new CopyOnWriteArrayList<>();
    private String currentPage;

    public final String getCurrentPage() {
        return currentPage;
    }

    /** Opens the screen for the asset from pageContext, as ScreenRouter.openForAsset does. */
    public static void trackAssetOpen(AnalyticsEvent screen, String pageContext, HTTPTask section, String autoPlayAssetId,
            DiscoveryFeedItem asset) {
        ScreenRouter.openForAsset(screen, pageContext, section, autoPlayAssetId, asset);
    }

    /** Records the page (one of {@link o.Page}) with its tags */
    public static void track(AnalyticsEvent page, String tags) {
        INSTANCE.trackPage(page.toString(), tags);
    }

    /** Tracks the page again, with no tags */
    public static void trackPage(String page) {
        INSTANCE.trackPage(page, null);
    }

    public final void trackPage(String page, String tags) {
        String previous = this.currentPage;
        this.currentPage = page;
        Analytics.track(tags == null ? "Page " + page : "Page " + page + " " + tags);
        for (PageTrackerListener listener : listeners) {
            listener.onUpdate(true, page, tags, previous);
        }
    }
}
