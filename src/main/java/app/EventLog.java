package app;

import android.os.Bundle;

import com.bt.tv.common.reporting.Log;
import com.bt.tve.otg.PlayerActivity;

import core.Reporting;

import o.AnalyticsEvent;
import o.RecordableItem;

/** The playback launcher's trail of what it did; its play events start the player screen. */
public final class EventLog {
    private static final String TAG = "EventLog";

    private EventLog() {
    }

    public static void log(String message) {
        Log.i(TAG, message);
    }

    public static void record(String message) {
        log(message);
    }

    /** A request's outcome, reported under its category; the message names the request's episode and series. */
    public static void write(AnalyticsEvent category, RecordableItem request, String message) {
        Reporting.log(category, message);
    }

    /** A play event: its bundle is the player screen's arguments (a download's id), and the screen starts with them. */
    public static void logEvent(Bundle event) {
        Log.i(TAG, String.valueOf(event));
        PlayerActivity.start(event, null);
    }
}
