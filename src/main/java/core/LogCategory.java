package core;

import o.AnalyticsEvent;

/**
 * The analytics events under the name the log lines use for them (the same constants as
 * o.AnalyticsEvent).
 */
public final class LogCategory {
    public static final AnalyticsEvent CLIENT_LOGS = AnalyticsEvent.CLIENT_LOGS;
    public static final AnalyticsEvent YOUVIEW_RECORD = AnalyticsEvent.YOUVIEW_RECORD;

    private LogCategory() {
    }
}
