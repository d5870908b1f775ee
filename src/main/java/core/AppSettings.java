package core;

import o.PreferenceStore;

/** The app's settings under the name start-up reads them by: PreferenceStore's. */
public final class AppSettings {
    private AppSettings() {
    }

    public static String getString(String key, String defaultValue) {
        return PreferenceStore.getString(key, defaultValue);
    }
}
