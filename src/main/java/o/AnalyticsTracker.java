package o;

import com.bt.tve.otg.reporting.Analytics;
import com.conviva.sdk.ConvivaSdkConstants;

/** Reports an item's tap with the analytics session and the kind of stream it plays. */
public final class AnalyticsTracker {
    private AnalyticsTracker() {
    }

    public static void trackEvent(AnalyticsEvent event, String sessionId, ConvivaSdkConstants.StreamType streamType,
            ConvivaItem item) {
        Analytics.track(event, streamType + ":" + sessionId);
    }

    public static void trackWithDetail(AnalyticsEvent event, String detail) {
        Analytics.track(event, detail);
    }
}
