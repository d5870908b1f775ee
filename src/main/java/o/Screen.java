package o;

/** The search screen, by the analytics event it is reported as. */
public final class Screen {
    public static final AnalyticsEvent SEARCH = AnalyticsEvent.SEARCH;

    private Screen() {
    }
}
