package com.bt.tve.otg;

import o.PreferenceStore;

/**
 * The app's optional feature: on only where the stored setting FEATURE_ENABLED says so.
 */
public final class FeatureFlags {

    public static boolean isEnabled() {
        return PreferenceStore.prefs != null && PreferenceStore.getBoolean("FEATURE_ENABLED", false);
    }
}
