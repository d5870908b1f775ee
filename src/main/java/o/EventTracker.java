package o;

import app.MisReporter;
import app.PayloadKey;

import com.bt.tve.otg.util.GsonParser;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Hands each tracking event, debug message and error to every registered listener, in the order
 * the listeners were added.
 */
public final class EventTracker {
    private static final List<Listener> listeners = new CopyOnWriteArrayList<>();

    private EventTracker() {
    }

    public interface Listener {
        void onEvent(AnalyticsEvent event);

        void onEventWithData(AnalyticsEvent event, Map<String, Object> data);

        void onEventWithContext(AnalyticsEvent event, String context, Map<String, Object> data);

        void onDebug(String category, String message);

        void onError(Map<String, Object> data);
    }

    public static void addListener(Listener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public static void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    public static void sendEvent(AnalyticsEvent event) {
        for (Listener listener : listeners) {
            listener.onEvent(event);
        }
    }

    public static void sendEventWithData(AnalyticsEvent event, Map<String, Object> data) {
        for (Listener listener : listeners) {
            listener.onEventWithData(event, data);
        }
    }

    public static void sendEventWithContext(AnalyticsEvent event, String context, Map<String, Object> data) {
        for (Listener listener : listeners) {
            listener.onEventWithContext(event, context, data);
        }
    }

    public static void sendDebug(String category, String message) {
        for (Listener listener : listeners) {
            listener.onDebug(category, message);
        }
    }

    /** Passes a debug event on to the listeners: its category and what happened. */
    public static void track(String category, String message) {
        sendDebug(category, message);
    }

    /** Passes one of the app's own events on to the listeners, with what it is about. */
    public static void track(EventName event, String message) {
        sendDebug(event.name(), message);
    }

    /**
     * Passes an error on to the listeners and sends it to MIS as an Error event named by its code
     * (MisHelper's listener passes no errors on).
     */
    public static void sendError(Map<String, Object> data) {
        for (Listener listener : listeners) {
            listener.onError(data);
        }
        String code = String.valueOf(data.get(PayloadKey.ERROR.value));
        String json = GsonParser.toJson(data);
        MisReporter.report("Error", code, json, () -> MisReporter.report("Error", code, json));
    }
}
