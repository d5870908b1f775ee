package com.bt.tve.otg.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.bt.tve.otg.BaseActivity;
import com.bt.tve.otg.PlayerActivity;
import com.bt.tve.otg.TVEApplication;

import app.ContextProvider;
import app.PageTracker;
import o.AppLifecycleMonitor;
import o.PreferenceStore;

/**
 * The app's persisted state: its shared preferences, whose changes go to the PreferenceStore
 * listeners.
 */
public class AppState {
    public static final String TAG = PreferenceStore.TAG;
    public static AppState instance;

    public final SharedPreferences preferences;
    /** True once StartupActivity has set up the app's services in this process. */
    public boolean initialised;
    /** The player screen while it exists. */
    public PlayerActivity playerActivity;

    private AppState() {
        PreferenceStore.init(appContext());
        preferences = PreferenceStore.prefs;
    }

    /** The application's context; TVEApplication reads the state before it hands its context on. */
    private static Context appContext() {
        if (ContextProvider.get() != null) {
            return ContextProvider.get();
        }
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No application context", e);
        }
    }

    /** The application's context, the TVEApplication that dispatch hands on. */
    public static Context getContext() {
        return TVEApplication.getInstance();
    }

    /** The application's keyed entry point (TVEApplication.dispatch): the current activity for key -1991544025. */
    public static Object dispatch(Object[] args, int key, int check, int salt) {
        if (key == -1991544025 && args[0] instanceof AppState) {
            return ((AppState) args[0]).getActivity();
        }
        return TVEApplication.dispatch(args, key, check, salt);
    }

    public static synchronized AppState getInstance() {
        if (instance == null) {
            instance = new AppState();
        }
        return instance;
    }

    /** The screen in front, or null when none is. */
    public final BaseActivity getActivity() {
        return TVEApplication.getInstance().getCurrentActivity();
    }

    /** The page the user is on, as the page tracker last heard it */
    public final String getCurrentPage() {
        return PageTracker.INSTANCE.getCurrentPage();
    }

    /** @return true while no screen of the app is started */
    public final boolean isInBackground() {
        return AppLifecycleMonitor.isInBackground();
    }

    public final String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    /** Tells the listeners of key, and those of every key, that it now holds value. */
    public final void onPreferenceChanged(String key, Object value) {
        PreferenceStore.notifyListeners(key, value);
    }
}
