package core;

import o.AnalyticsEvent;

/**
 * The analytics events under the name the start-up log lines use for them (the same constants as
 * o.AnalyticsEvent).
 */
public final class LogCategory {
    public static final AnalyticsEvent CLIENT_LOGS = AnalyticsEvent.CLIENT_LOGS;

    private LogCategory() {
    }
}
