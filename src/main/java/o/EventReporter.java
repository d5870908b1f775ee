package o;

import com.bt.tve.otg.reporting.Analytics;

/** Reports an analytics event with its value. */
public final class EventReporter {
    private EventReporter() {
    }

    public static void report(AnalyticsEvent event, String value) {
        Analytics.track(event, value);
    }
}
