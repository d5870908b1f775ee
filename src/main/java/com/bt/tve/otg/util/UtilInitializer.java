package com.bt.tve.otg.util;

import com.bt.tve.otg.TVEApplication;

/**
 * Starts the helpers of this package that the app's services use from the start: the context they
 * read their settings with.
 */
public final class UtilInitializer {

    private UtilInitializer() {
    }

    public static void init() {
        ContextInitializer.init(TVEApplication.getInstance());
    }
}
