// Stand-in for the Conviva app tracker (not served): observes the app process moving between foreground and background, and logs it.
package com.conviva.apptracker.internal.session;

import android.content.Context;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.conviva.apptracker.internal.tracker.Logger;

public class ProcessObserver implements DefaultLifecycleObserver {
    private static final String TAG = ProcessObserver.class.getSimpleName();
    private static ProcessObserver instance;

    public static synchronized void register(Context context) {
        if (instance == null) {
            instance = new ProcessObserver();
            ProcessLifecycleOwner.get().getLifecycle().addObserver(instance);
        }
    }

    @Override
    public void onStart(LifecycleOwner owner) {
        Logger.d(TAG, "App enters the foreground");
    }

    @Override
    public void onStop(LifecycleOwner owner) {
        Logger.d(TAG, "App enters the background");
    }
}
