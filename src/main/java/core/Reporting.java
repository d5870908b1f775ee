package core;

import com.bt.tve.otg.reporting.Analytics;
import com.bt.tve.otg.reporting.AnalyticsInitializer;

import o.AnalyticsEvent;

/** Starts the app's analytics, and reports a message under its event category. */
public final class Reporting {
    private Reporting() {
    }

    public static void init() {
        AnalyticsInitializer.initialize();
    }

    public static void log(AnalyticsEvent category, String message) {
        Analytics.trackMessage(category, message);
    }
}
