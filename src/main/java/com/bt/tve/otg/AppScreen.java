package com.bt.tve.otg;

import com.bt.tve.otg.util.GoogleApiHelper;

/**
 * A screen of the app that is no BaseActivity (the cast expanded controller): whether it is paused,
 * and the Google API check it runs.
 */
public interface AppScreen {
    boolean isPaused();

    void initGoogleApi(GoogleApiHelper.ConnectionCallbacks callbacks);
}
