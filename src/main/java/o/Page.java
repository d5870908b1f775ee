package o;

/** The pages that PageTracker opens and records, each under its analytics event. */
public final class Page {
    public static final AnalyticsEvent ASSET_DETAILS = AnalyticsEvent.ASSET_DETAILS;
    public static final AnalyticsEvent WATCH_LIVE = AnalyticsEvent.WATCH_LIVE;
}
