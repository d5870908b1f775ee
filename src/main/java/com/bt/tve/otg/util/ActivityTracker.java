package com.bt.tve.otg.util;

import android.app.Activity;

import com.bt.tve.otg.TVEApplication;

/** Tells the application of a screen that is torn down, so that it is no longer taken as the current one. */
public final class ActivityTracker {
    private ActivityTracker() {
    }

    public static void onActivityDestroyed(Activity activity) {
        TVEApplication.getInstance().onActivityDestroyed(activity);
    }
}
