package o;

/** The analytics events of a menu's tiles. */
public final class AnalyticsEvents {
    public static final AnalyticsEvent FEED_TILE = AnalyticsEvent.FEED_TILE;
    public static final AnalyticsEvent FEED_VIEWALL_TILE = AnalyticsEvent.FEED_VIEWALL_TILE;

    private AnalyticsEvents() {
    }
}
