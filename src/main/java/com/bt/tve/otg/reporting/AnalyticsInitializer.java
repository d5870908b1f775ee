package com.bt.tve.otg.reporting;

import app.ContextProvider;

/**
 * Starts analytics for the main screen once, with the application's context.
 */
public final class AnalyticsInitializer {
    private static boolean initialized;

    private AnalyticsInitializer() {
    }

    public static void initialize() {
        if (!initialized) {
            initialized = true;
            Analytics.init(ContextProvider.get());
        }
    }
}
