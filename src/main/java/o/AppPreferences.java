/*
 * Holds preference-screen collaborators and opens the app's default SharedPreferences file on
 * first use, naming it from the package name; the other fields are plain holders set from outside.
 */
package o;

import android.content.Context;
import android.content.SharedPreferences;

public final class AppPreferences {
    public Condition condition;
    public androidx.preference.PreferenceScreen screen;
    Entry entry;
    private final Context context;
    public Callback callback;
    public boolean enabled;
    public PreferenceStore requestSecurity;
    Observer observer;
    private String prefsName;
    private SharedPreferences preferences;

    public interface Callback {
    }

    public interface Condition {
        boolean check();
    }

    public interface Observer {
    }

    private int mode;
    private long lastUpdateTime = 0;
    private int counter = 0;

    public AppPreferences(Context context) {
        this.context = context;
        // For package com.example the file is com.example_preferences.
        this.prefsName = context.getPackageName() + "_preferences";
        this.preferences = null;
    }

    public final SharedPreferences getPreferences() {
        if (this.preferences == null) {
            // Opened on the first call and cached after that; mode is never assigned here, so it
            // stays 0, which is Context.MODE_PRIVATE.
            this.preferences = this.context.getSharedPreferences(this.prefsName, this.mode);
        }
        return this.preferences;
    }

    public static abstract class Entry {
    }
}
