package ui;

import com.bt.tve.otg.reporting.Analytics;

/** The screens that the packshot menu tracks on: Analytics' actions. */
final class AnalyticsScreen {
    static final Analytics.AnalyticsAction POPOVER = Analytics.AnalyticsAction.POPOVER;

    private AnalyticsScreen() {
    }
}
