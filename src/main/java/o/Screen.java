package o;

/** The screens that are opened or reported by name, each by the analytics event it is reported as. */
public final class Screen {
    public static final AnalyticsEvent SEARCH = AnalyticsEvent.SEARCH;
    public static final AnalyticsEvent ASSET_DETAILS = AnalyticsEvent.ASSET_DETAILS;

    private Screen() {
    }
}
