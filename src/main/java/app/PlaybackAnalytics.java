package app;

import com.bt.tve.otg.reporting.Analytics;

import model.ContentItem;
import o.AnalyticsEvent;

/**
 * The VOD player's own events (PlayerAnalytics sends those of every player): up next, sent with
 * where the player is watched, and resume, each with whether the asset plays offline.
 */
public final class PlaybackAnalytics {
    private PlaybackAnalytics() {
    }

    /** Where the player is watched: in picture-in-picture or full screen. */
    public static String sourceFor(boolean inPictureInPicture) {
        return inPictureInPicture ? "pip" : "fullscreen";
    }

    public static void trackUpNext(AnalyticsEvent event, ContentItem asset, boolean offline, String source) {
        Analytics.logSourceEvent(event, source + (offline ? ":offline" : ":online"), asset == null ? null : asset.getContentId());
    }

    public static void trackResume(AnalyticsEvent event, ContentItem asset, boolean offline) {
        Analytics.logSourceEvent(event, offline ? "offline" : "online", asset == null ? null : asset.getContentId());
    }

    public static void breadcrumb(String category, String message) {
        PlayerAnalytics.logBreadcrumb(category, message);
    }
}
