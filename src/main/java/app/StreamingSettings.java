package app;

import o.PreferenceStore;

/** The streaming settings as PlayerFragment reads them: the user's stored mobile-data choice (PreferenceStore). */
final class StreamingSettings {
    static final StreamingSettings INSTANCE = new StreamingSettings();

    static boolean isMobileStreamingAllowed() {
        return !PreferenceStore.isMobileStreamingDisabled();
    }
}
