package o;

import com.bt.tve.otg.reporting.Analytics;

/** The screens' analytics: an event of a screen, its category and action reported as an event with its value. */
public final class ScreenTracker {
    private ScreenTracker() {
    }

    public static void logEvent(String category, String action) {
        Analytics.report(category, action);
    }
}
