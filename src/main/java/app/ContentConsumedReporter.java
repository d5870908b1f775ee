package app;

import com.bt.tve.otg.reporting.Analytics;

/** Reports what the user watched as the player leaves it: for a stream, for a cast hand-over and on exit. */
public final class ContentConsumedReporter {
    public static final ContentConsumedReporter INSTANCE = new ContentConsumedReporter();
    private String host;

    private ContentConsumedReporter() {
    }

    public void onFragmentAttached(String tag) {
        host = tag;
    }

    public void onPlayExit(boolean onDemand) {
        Analytics.track("Player " + host + " exited" + (onDemand ? " on-demand content" : ""));
    }

    public void onCastStarted() {
        Analytics.track("Player " + host + " handed over to cast");
    }

    public void report(ConsumedReport report) {
        Analytics.track("Content consumed in " + host + ": " + report);
    }
}
