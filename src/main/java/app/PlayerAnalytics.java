package app;

import com.bt.tve.otg.reporting.Analytics;

import model.ContentItem;
import o.AnalyticsEvent;

/**
 * The player's analytics: events about the asset that plays, sent with whether it is a restart,
 * and breadcrumbs on the trail of what happened.
 */
public final class PlayerAnalytics {
    private PlayerAnalytics() {
    }

    public static void logEvent(AnalyticsEvent event, ContentItem asset, boolean restart) {
        Analytics.logSourceEvent(event, restart ? "restart" : "play", asset == null ? null : asset.getContentId());
    }

    public static void logEventWithReason(AnalyticsEvent event, ContentItem asset, boolean restart, String reason) {
        logEvent(event, asset, restart);
        Analytics.track(event.toString() + ": " + reason);
    }

    public static void trackEvent(AnalyticsEvent event, ContentItem asset, boolean trailer) {
        Analytics.logSourceEvent(event, trailer ? "trailer" : "content", asset == null ? null : asset.getContentId());
    }

    /** A skip, with its step such as "+10" or "-10". */
    public static void trackSkip(AnalyticsEvent event, ContentItem asset, boolean trailer, String step) {
        trackEvent(event, asset, trailer);
        Analytics.trackEvent(event, step);
    }

    public static void logBreadcrumb(String category, String message) {
        Analytics.track(category + ": " + message);
    }
}
