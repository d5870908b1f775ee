package com.bt.tve.otg;

import o.PreferenceStore;

/**
 * The app's optional feature: on only where the stored setting FEATURE_ENABLED says so.
 */
public final class FeatureFlags {

    public static boolean isEnabled() {
        return PreferenceStore.prefs != null && PreferenceStore.getBoolean("FEATURE_ENABLED", false);
    }

    /** Whether the feature with this bit is on in the stored FEATURE_FLAGS setting (none by default). */
    public static boolean isEnabled(int flag) {
        return PreferenceStore.prefs != null && (PreferenceStore.getInt("FEATURE_FLAGS", 0) & flag) != 0;
    }

    /** The home's channel carousels: on unless the stored setting FEATURE_TV_CHANNELS turns them off */
    public static final class TvChannels {
        private TvChannels() {
        }

        public static boolean isEnabled() {
            return PreferenceStore.prefs == null || PreferenceStore.getBoolean("FEATURE_TV_CHANNELS", true);
        }
    }
}
