package app;

import com.bt.tve.otg.reporting.Analytics;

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
