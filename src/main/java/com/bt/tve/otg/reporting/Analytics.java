package com.bt.tve.otg.reporting;

import com.bt.tve.otg.data.Content;

import android.content.Context;
import android.os.Bundle;

import com.bt.tv.common.reporting.Log;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;

import model.ContentItem;

import o.AnalyticsEvent;
import o.EpgEvent;
import o.HTTPTask;
import o.MisHelper;
import o.ProductType;
import o.TvChannel;

/**
 * Sends the app's usage events to Firebase Analytics, and keeps a trail of what happened in the
 * log.
 */
public final class Analytics {
    private static final String TAG = Analytics.class.getSimpleName();
    private static FirebaseAnalytics firebase;

    /** User actions that are reported as events of their own. */
    public enum AnalyticsAction {
        DEVICE_MGMT,
        FAVOURITE_ADD_DETAIL,
        FAVOURITE_REMOVE_DETAIL,
        HELP,
        LOGIN_ABORTED,
        OTHER_APPS,
        PLAY_TRAILER,
        POPOVER,
        SEARCH,
        YOUVIEW_PAIRING_ABANDONED,
        YOUVIEW_PAIRING_STARTED
    }

    private Analytics() {
    }

    public static void init(Context context) {
        // Firebase starts only where the app carries its Firebase settings
        if (FirebaseApp.getApps(context).isEmpty() && FirebaseApp.initializeApp(context) == null) {
            Log.w(TAG, "No Firebase settings - events are only logged");
            return;
        }
        firebase = FirebaseAnalytics.getInstance(context);
    }

    /** Adds a line to the trail of what happened. */
    public static void track(String message) {
        Log.i(TAG, message);
    }

    /** Reports an event by its name, with a value. */
    public static void report(String name, String value) {
        send(name, value);
    }

    public static void log(String message) {
        Log.d(TAG, message);
    }

    public static void track(AnalyticsEvent event) {
        send(event, null);
    }

    public static void track(AnalyticsEvent event, String value) {
        send(event, value);
    }

    public static void trackEvent(AnalyticsEvent event, String value) {
        send(event, value);
    }

    public static void logEvent(AnalyticsEvent event, String value) {
        send(event, value);
    }

    public static void trackScreen(AnalyticsEvent screen) {
        send(screen, null);
    }

    /** Reports a setting the user changed, with its new value. */
    public static void trackSetting(AnalyticsEvent setting, String value) {
        send(setting, value);
    }

    public static void trackMessage(AnalyticsEvent event, String message) {
        send(event, message);
    }

    /** Reports an event with where it came from and its value, as logSourceEvent does. */
    public static void track(AnalyticsEvent event, String source, String value) {
        logSourceEvent(event, source, value);
    }

    /** Reports an event with the screen or item it came from. */
    public static void logSourceEvent(AnalyticsEvent event, String source, String value) {
        send(event, source + ":" + value);
    }

    /** A play of a programme, with where it was started from and how it is tracked. */
    public static void trackProgramme(AnalyticsEvent event, String source, HTTPTask task, ProductType tracking,
            ContentItem programme) {
        send(event, source + ":" + task + ":" + tracking + ":" + programme.getContentId());
    }

    /** A play of an episode; index is its place in the list it was started from. */
    public static void trackEpisode(AnalyticsEvent event, String source, HTTPTask task, ProductType tracking,
            ContentItem episode, String series, int index) {
        send(event, source + ":" + task + ":" + tracking + ":" + episode.getContentId() + ":" + index);
    }

    /** An event about a piece of content; flush sends it at once. */
    public static void trackContent(AnalyticsEvent event, ContentItem content, boolean flush) {
        send(event, content.getContentId());
        if (flush) {
            flush();
        }
    }

    /** An event about a channel, with where it was started from. */
    public static void trackChannel(AnalyticsEvent event, ContentItem channel, HTTPTask task, String source) {
        send(event, source + ":" + task + ":" + channel.getContentId());
    }

    /** An event about a programme in the guide, on its channel, with where it came from. */
    public static void trackEvent(AnalyticsEvent event, TvChannel channel, EpgEvent programme, String source) {
        send(event, source + ":" + channel.getContentId() + ":" + programme.mId);
    }

    /** An event about a guide channel, with where it came from. */
    public static void trackChannel(AnalyticsEvent event, String source, TvChannel channel, String value) {
        send(event, source + ":" + channel.getContentId() + ":" + value);
    }

    public static void trackFilter(AnalyticsEvent event, String filter, String value) {
        send(event, filter + ":" + value);
    }

    public static void reportError(String type, String message) {
        Log.e(TAG, type + ": " + message);
        send(type, message);
    }

    /** An action on a content item, with the screen's label. */
    public static void trackContent(AnalyticsAction action, String label, Content content, String value) {
        track(action, label + ":" + content.getId() + (value != null ? ":" + value : ""));
    }

    /** An action on an item with no content, by the item's name, with the screen's label. */
    public static void trackAction(AnalyticsAction action, String name, String label) {
        track(action, name + ":" + label);
    }

    public static void track(AnalyticsAction action) {
        send(action.name(), null);
    }

    public static void track(AnalyticsAction action, String value) {
        send(action.name(), value);
    }

    public static void trackAction(AnalyticsAction action) {
        send(action.name(), null);
    }

    /** Called as the app exits; Firebase uploads its queued events on its own. */
    public static void flush() {
        Log.d(TAG, "Flushing analytics");
    }

    /** The app's own events go out as MIS events too, a value as their detail. */
    private static void send(AnalyticsEvent event, String value) {
        if (value == null) {
            MisHelper.send(event);
        } else {
            MisHelper.sendWithDetail(event, value);
        }
        send(event.toString(), value);
    }

    private static void send(String name, String value) {
        Log.d(TAG, "Event " + name + ":" + value);
        if (firebase == null) {
            return;
        }
        Bundle params = new Bundle();
        if (value != null) {
            params.putString(FirebaseAnalytics.Param.ITEM_NAME, value);
        }
        firebase.logEvent(name, params);
    }
}
