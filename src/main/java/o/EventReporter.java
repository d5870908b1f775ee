package o;

import com.bt.tve.otg.reporting.Analytics;

/** Reports an analytics event, with its value where it has one. */
public final class EventReporter {
    private EventReporter() {
    }

    public static void report(AnalyticsEvent event) {
        Analytics.track(event);
    }

    public static void report(AnalyticsEvent event, String value) {
        Analytics.track(event, value);
    }

    public static void reportScreen(AnalyticsEvent screen, String value) {
        Analytics.track(screen, value);
    }
}
