package o;

/** The guide's screen, by the analytics event it is reported as. */
public final class ScreenType {
    public static final AnalyticsEvent EPG = AnalyticsEvent.EPG;

    private ScreenType() {
    }
}
