package o;

/** The analytics events of the menu's rows. */
public final class EventNames {
    public static final AnalyticsEvent FEED_VIEWALL_HEADER = AnalyticsEvent.FEED_VIEWALL_HEADER;

    private EventNames() {
    }
}
