package app;

import com.bt.tve.otg.reporting.Analytics;

import o.AnalyticsEvent;

/** Reports an overlay of the player that the user opened, with the position it opened at. */
final class OverlayReporter {
    private OverlayReporter() {
    }

    static void report(AnalyticsEvent overlay, int position, boolean immediate) {
        if (immediate) {
            Analytics.trackEvent(overlay, String.valueOf(position));
        } else {
            Analytics.track(overlay, String.valueOf(position));
        }
    }
}
