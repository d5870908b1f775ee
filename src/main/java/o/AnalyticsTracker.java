package o;

import com.bt.tve.otg.reporting.Analytics;
import com.conviva.sdk.ConvivaSdkConstants;

/** Reports an item's tap with the analytics session and the kind of stream it plays. */
public final class AnalyticsTracker {
    private AnalyticsTracker() {
    }

    /** A menu's packshot with its content (Analytics'). */
    public static void trackContent(Analytics.AnalyticsAction action, String label, com.bt.tve.otg.data.Content content, String value) {
        Analytics.trackContent(action, label, content, value);
    }

    /** A menu's packshot without content (Analytics'). */
    public static void trackAction(Analytics.AnalyticsAction action, String name, String label) {
        Analytics.trackAction(action, name, label);
    }

    public static void trackEvent(AnalyticsEvent event, String sessionId, ConvivaSdkConstants.StreamType streamType,
            ConvivaItem item) {
        Analytics.track(event, streamType + ":" + sessionId);
    }

    /** A tap on the favourite heart while logged out: the add, with the content's tracking type */
    public static void trackFavouriteClick(String contentId, String tracking) {
        Analytics.logSourceEvent(AnalyticsEvent.FAVOURITE_ADD, tracking, contentId);
    }

    public static void trackWithDetail(AnalyticsEvent event, String detail) {
        Analytics.track(event, detail);
    }

    /** An action on a packshot (its menu opened: o/PackshotView), with the packshot's context; a channel tile has none */
    public static void trackPackshotAction(Analytics.AnalyticsAction action, Packshot packshot, String context) {
        Analytics.trackAction(action, packshot != null ? packshot.getId() : null, context);
    }

    /** An action on the programme on now of a NowPlayingProgrammeView, with its context */
    public static void trackProgrammeAction(Analytics.AnalyticsAction action, String context, Programme programme,
            String deviceId) {
        Analytics.trackAction(action, programme.getTitle(), context);
    }
}
