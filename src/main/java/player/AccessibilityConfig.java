package player;

import o.PreferenceStore;

/**
 * The saved subtitle and audio description choices, under the keys the player reads when it
 * starts (DrmPlayer.isSubtitlesEnabled and isAdEnabled).
 */
public final class AccessibilityConfig {
    private AccessibilityConfig() {
    }

    public static boolean isSubtitlesEnabled() {
        return PreferenceStore.getBoolean("SubtitlesEnabled", false);
    }

    public static void setSubtitlesEnabled(boolean enabled) {
        PreferenceStore.INSTANCE.putBoolean("SubtitlesEnabled", enabled, true);
    }

    public static boolean isAudioDescriptionEnabled() {
        return PreferenceStore.getBoolean("AD_SETTING_KEY", false);
    }

    public static void setAudioDescriptionEnabled(boolean enabled) {
        PreferenceStore.INSTANCE.putBoolean("AD_SETTING_KEY", enabled, true);
    }
}
