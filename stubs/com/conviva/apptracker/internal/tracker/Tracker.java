// Stand-in for the Conviva app tracker (not served): tracks the events posted by the tracker's parts and writes each, with its schema and payload, to the tracker's log.
package com.conviva.apptracker.internal.tracker;

import com.conviva.apptracker.event.AbstractPrimitive;
import com.conviva.apptracker.event.AbstractSelfDescribing;
import com.conviva.apptracker.event.VideoSensorEvent;
import com.conviva.apptracker.internal.utils.NotificationCenter;

import java.util.HashMap;

/**
 * Posted and video sensor events only become a Logger.d line in this stub, while the real tracker
 * sends its events on to a collector.
 */
public class Tracker {
    private static final String TAG = Tracker.class.getSimpleName();
    private static final String[] EVENT_NOTIFICATIONS = {"SnowplowScreenView", "SnowplowDeepClickReporting", "ConvivaCustomEvent",
            "SnowplowANRReporting", "ConvivaNetworkEvent", "SnowplowTrackerDiagnostic"};

    private final String namespace;

    public Tracker(String namespace) {
        this.namespace = namespace;
        for (String name : EVENT_NOTIFICATIONS) {
            NotificationCenter.addObserver(name, data -> track(data.get("event")));
        }
    }

    public void trackVideoSensorEvent(String eventName, HashMap<String, Object> videoSensorParams) {
        track(new VideoSensorEvent(eventName, videoSensorParams));
    }

    private void track(Object event) {
        if (event instanceof AbstractSelfDescribing) {
            AbstractSelfDescribing selfDescribing = (AbstractSelfDescribing) event;
            Logger.d(TAG, namespace + " tracks " + selfDescribing.getSchema() + " " + selfDescribing.getDataPayload());
        } else if (event instanceof AbstractPrimitive) {
            AbstractPrimitive primitive = (AbstractPrimitive) event;
            Logger.d(TAG, namespace + " tracks " + primitive.getName() + " " + primitive.getDataPayload());
        }
    }
}
