/*
 * Listens for broadcast intents and copies their extras into a map. When that map holds a "name"
 * extra, it passes the name and the whole map to the tracker's trackVideoSensorEvent.
 */
package com.conviva.apptracker.event;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.conviva.apptracker.internal.emitter.Executor;
import com.conviva.apptracker.internal.tracker.Logger;
import com.conviva.apptracker.internal.tracker.Tracker;

import java.util.HashMap;
import java.util.Set;

public class VideoSensorReceiver extends BroadcastReceiver {
    private static final String TAG = VideoSensorReceiver.class.getSimpleName();
    private final Tracker tracker;

    public VideoSensorReceiver(Tracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The work runs in a task passed to Executor.executeSingleThreadExecutor under this
        // class's tag, not directly in onReceive. An intent without extras, an empty map, a null
        // tracker or a missing name is skipped silently.
        Executor.executeSingleThreadExecutor(TAG, () -> {
            if (intent != null && intent.getExtras() != null) {
                HashMap<String, Object> videoSensorParams = VideoSensorReceiver.bundleToMap(intent.getExtras());

                if (videoSensorParams != null && !videoSensorParams.isEmpty()) {
                    String eventName = (String) videoSensorParams.get("name");
                    if (tracker != null && eventName != null) {
                        tracker.trackVideoSensorEvent(eventName, videoSensorParams);
                    }
                }
            }
        });
    }

    /**
     * Copies every extra by key into a new map. It returns null for a null bundle, or after
     * logging when reading the extras throws.
     */
    private static HashMap<String, Object> bundleToMap(Bundle bundle) {
        if (bundle != null) {
            try {
                HashMap<String, Object> map = new HashMap<String, Object>();
                Set<String> keys = bundle.keySet();
                for (String key : keys) {
                    map.put(key, bundle.get(key));
                }
                return map;
            } catch (Exception ex) {
                Logger.e(TAG, "Exception caught in VideoSensorReceiver :: " + ex.getLocalizedMessage());
            }
        }

        return null;
    }
}
