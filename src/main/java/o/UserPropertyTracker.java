package o;

import com.bt.tve.otg.reporting.Analytics;

/**
 * Reports a setting that the user chose as a user property: the analytics setting of the same name.
 */
public final class UserPropertyTracker {
    private UserPropertyTracker() {
    }

    public static void track(UserProperty property, String value) {
        Analytics.trackSetting(AnalyticsEvent.valueOf(property.name()), value);
    }
}
