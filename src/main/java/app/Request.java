package app;

import com.bt.tve.otg.reporting.Analytics;

import model.ContentItem;

import o.AnalyticsEvent;
import o.ConnectivityProvider;
import o.ErrorHandler;
import o.HTTPTask;

/** Offers what the user lacks to play content: access to a programme, or a subscription to a channel. */
public final class Request {
    private Request() {
    }

    public static void requestAccess(ContentItem programme, HTTPTask task, String source, int index,
            ContentItem item) {
        Analytics.trackProgramme(AnalyticsEvent.HOW_UPSELL_GENERAL_VOD, source, task, programme.getTracking(),
                item != null ? item : programme);
    }

    public static void showSubscriptionOptions(ContentItem channel, HTTPTask task, String source) {
        Analytics.trackChannel(AnalyticsEvent.HOW_UPSELL_GENERAL_LINEAR, channel, task, source);
        // the upsell error, whose actions offer the extra channels
        ErrorHandler.showError(ConnectivityProvider.create("P003", "Channel not in subscription", channel.getContentId(), null),
                null, false);
    }
}
