package com.bt.tve.otg.util;

import app.ApplicationConfigReloadHandler;

/**
 * Starts the app's config reload handler with the main screen: it tells the native core when the
 * app goes away and comes back, and restarts or refreshes the app as the core answers.
 */
public final class LifecycleHelper {
    private static ApplicationConfigReloadHandler handler;

    private LifecycleHelper() {
    }

    /** Once only: every handler registers itself, and each would reload the config again. */
    public static void initialize() {
        if (handler == null) {
            handler = new ApplicationConfigReloadHandler();
        }
    }

    /** The handler hears the app's pause itself (AppStateMonitor), so nothing is sent here twice. */
    public static void pause() {
    }

    /** The handler hears the app's return itself (AppStateMonitor), so nothing is sent here twice. */
    public static void resume() {
    }
}
