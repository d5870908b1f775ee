/*
 * Hands ContextProvider the application context taken from whatever context is passed in; init and
 * initialize do the same.
 */
package com.bt.tve.otg.util;

import android.content.Context;

import app.ContextProvider;

/**
 * Gives the application's context to ContextProvider, at the app's start.
 */
public final class ContextInitializer {
    public static final ContextInitializer INSTANCE = new ContextInitializer();

    private ContextInitializer() {
    }

    public static void init(Context context) {
        ContextProvider.getInstance().setContext(context.getApplicationContext());
    }

    public static void initialize(Context context) {
        init(context);
    }
}
