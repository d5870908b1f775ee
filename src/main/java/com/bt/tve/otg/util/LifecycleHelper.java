package com.bt.tve.otg.util;

import app.ApplicationConfigReloadHandler;
import o.AppStateMonitor;
import o.LoginCallbacks;

/**
 * Starts the app's config reload handler with the main screen: it tells the native core when the
 * app goes away and comes back, and restarts or refreshes the app as the core answers; and the
 * login's callbacks (o.LoginCallbacks).
 */
public final class LifecycleHelper {
    private static ApplicationConfigReloadHandler handler;

    private LifecycleHelper() {
    }

    /**
     * Once only: every handler registers itself, and each would reload the config again. The login's
     * callbacks register with it: a login asked for while the app was away starts on its return.
     */
    public static void initialize() {
        if (handler == null) {
            handler = new ApplicationConfigReloadHandler();
            AppStateMonitor.register(new LoginCallbacks());
        }
    }

    /** The handler hears the app's pause itself (AppStateMonitor), so nothing is sent here twice. */
    public static void pause() {
    }

    /** The handler hears the app's return itself (AppStateMonitor), so nothing is sent here twice. */
    public static void resume() {
    }
}
