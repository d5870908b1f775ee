// Stand-in for the Conviva app tracker (not served): observes the app process moving between foreground and background, and posts it to the tracker.
package com.conviva.apptracker.internal.session;

import android.content.Context;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.conviva.apptracker.internal.utils.NotificationCenter;

import java.util.Collections;

public class ProcessObserver implements DefaultLifecycleObserver {
    private static ProcessObserver instance;

    public static synchronized void register(Context context) {
        if (instance == null) {
            instance = new ProcessObserver();
            ProcessLifecycleOwner.get().getLifecycle().addObserver(instance);
        }
    }

    @Override
    public void onStart(LifecycleOwner owner) {
        NotificationCenter.postNotification("SnowplowLifecycleTracking", Collections.singletonMap("isForeground", (Object) true));
    }

    @Override
    public void onStop(LifecycleOwner owner) {
        NotificationCenter.postNotification("SnowplowLifecycleTracking", Collections.singletonMap("isForeground", (Object) false));
    }
}
