package app;

import o.PreferenceStore;

/** The settings' change listeners under the name the playback session registers by: PreferenceStore's. */
final class SettingsStore {
    private SettingsStore() {
    }

    /** Hears a setting's change, as PreferenceStore's listener does. */
    interface Listener extends PreferenceStore.Listener {
        void onSettingChanged(String key, Object value);

        @Override
        default void onChanged(String key, Object value) {
            onSettingChanged(key, value);
        }
    }

    static void addListener(String key, Listener listener) {
        PreferenceStore.addListener(key, listener);
    }

    static void removeListener(String key, Listener listener) {
        PreferenceStore.removeListener(key, listener);
    }
}
