// Stand-in for the Conviva instrumentation (not served): hands instrumented events (clicks, network requests) to the tracker's notification center.
package com.conviva.instrumentation.tracker;

import com.conviva.apptracker.internal.utils.NotificationCenter;

import java.util.HashMap;
import java.util.Map;

public class EventBroadcaster {
    public static final EventBroadcaster INSTANCE = new EventBroadcaster();

    private EventBroadcaster() {
    }

    public static void sendBroadCast(String action, Map<String, ?> attributes) {
        NotificationCenter.postNotification(action, new HashMap<>(attributes));
    }
}
