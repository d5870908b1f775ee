package app;

import com.bt.tve.otg.reporting.Analytics;

import o.AnalyticsEvent;

/** Reports a locked tab that asked for a login. */
final class TabAnalytics {
    private TabAnalytics() {
    }

    /** @param screenTitle the title of the screen that holds the tab */
    static void track(int tabIndex, String tabContext, String screenTitle) {
        Analytics.logSourceEvent(AnalyticsEvent.SHOW_LOGIN, screenTitle, tabIndex + ":" + tabContext);
    }
}
