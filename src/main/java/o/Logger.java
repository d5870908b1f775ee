package o;

import core.Reporting;

/** Reports a message under its analytics event category (core.Reporting's log). */
public final class Logger {
    private Logger() {
    }

    public static void event(AnalyticsEvent category, String message) {
        Reporting.log(category, message);
    }
}
