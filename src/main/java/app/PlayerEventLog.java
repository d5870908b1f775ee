package app;

import o.EventTracker;
import o.MisHelper;

import java.util.Map;

/**
 * The player session's event log: its events go to MIS through MisHelper's listener.
 */
public final class PlayerEventLog {
    private PlayerEventLog() {
    }

    /** The event with its detail. */
    public static void log(PlayerEvent event, String detail) {
        MisHelper.sendWithDetail(event.event, detail);
    }

    /** The event with its data; its context is what the MIS event names (the listener's onEventWithContext). */
    public static void logWithData(PlayerEvent event, Map<String, Object> data, String context) {
        EventTracker.sendEventWithContext(event.event, context, data);
    }
}
