/*
 * Tracks whether the app has any started activity and reports foreground and background
 * transitions to one registered Callback. A lazily created shared instance is registered with the
 * Application for lifecycle events, and only the start and stop events change the counter. The
 * callback is fired only when the count moves from zero to one or from one to zero.
 */
package com.conviva.api;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

public final class ProcessObserver implements Application.ActivityLifecycleCallbacks {
    private static final String TAG = "ConvivaProcessObserver";
    private static ProcessObserver sInstance;
    // Number of started activities; the app is in the foreground while it is above zero.
    private int mStartedCounter = 0;
    private Callback callback;

    private ProcessObserver() {
    }

    public static ProcessObserver getInstance() {
        // Locking on the class makes concurrent first calls share one instance.
        synchronized (ProcessObserver.class) {
            if (sInstance == null) {
                sInstance = new ProcessObserver();
            }
            return sInstance;
        }
    }

    public final void setCallback(final Callback callback) {
        // Same lock as the lifecycle handlers, so a callback is never invoked after removeCallback
        // returns.
        synchronized (TAG) {
            this.callback = callback;
        }
    }

    public final void register(Context context) {
        // Any other context is ignored and nothing is registered.
        if (context instanceof Application) {
            try {
                ((Application) context.getApplicationContext())
                        .registerActivityLifecycleCallbacks(this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    final public void onActivityStarted(Activity activity) {
        // Only the step from 0 to 1 reports foreground; a second started activity raises the count
        // to 2 silently.
        if (++mStartedCounter == 1) {
            synchronized (TAG) {
                if (callback != null) {
                    callback.onAppForeground();
                }
            }
        }
    }

    @Override
    final public void onActivityResumed(Activity activity) {
    }

    @Override
    final public void onActivityPaused(Activity activity) {
    }

    @Override
    final public void onActivityStopped(Activity activity) {
        // Stopping one of two started activities leaves 1 and fires nothing; only reaching 0
        // reports background.
        if (--mStartedCounter == 0) {
            synchronized (TAG) {
                if (callback != null) {
                    callback.onAppBackground();
                }
            }
        }
    }

    @Override
    final public void onActivityDestroyed(Activity activity) {
    }

    @Override
    final public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    final public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    public final void removeCallback() {
        synchronized (TAG) {
            callback = null;
        }
    }

    /**
     * Methods run while the lock on TAG is held.
     */
    public interface Callback {
        void onAppBackground();

        void onAppForeground();
    }
}
