package o;

/** The analytics events that EventReporter reports without a value. */
public final class ReportedEvent {
    public static final AnalyticsEvent LOCATION_UNSUPPORTED = AnalyticsEvent.LOCATION_UNSUPPORTED;

    private ReportedEvent() {
    }
}
