package o;

import com.bt.tve.otg.reporting.Analytics;

/** The screens' analytics, reported through Analytics: a screen shown, and an event of a screen (its category and action as an event with its value). */
public final class ScreenTracker {
    private ScreenTracker() {
    }

    public static void logEvent(String category, String action) {
        Analytics.report(category, action);
    }

    /** A screen shown; each screen is an analytics event */
    public static void enterScreen(AppScreen screen) {
        Analytics.trackScreen((AnalyticsEvent) screen);
    }

    /** A screen shown, with why it was shown */
    public static void enterScreenWithReason(AnalyticsEvent screen, String reason) {
        Analytics.track(screen, reason);
    }

    /** A screen shown, with the screen's name */
    public static void trackScreen(AnalyticsEvent screen, String name) {
        Analytics.trackEvent(screen, name);
    }

    /** An event of a screen, with its value */
    public static void track(AnalyticsEvent screen, String value) {
        Analytics.track(screen, value);
    }
}
