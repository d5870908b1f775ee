package app;

import com.bt.tve.otg.reporting.Analytics;

/** Reports the asset details screen leaving a running app to the analytics log. */
public final class DetailsScreenTracker {
    public static final DetailsScreenTracker INSTANCE = new DetailsScreenTracker();

    private DetailsScreenTracker() {
    }

    public static void onDetailsDetached() {
        Analytics.track("Asset details closed");
    }
}
