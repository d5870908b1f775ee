package o;

/**
 * The player's HD setting, as its quality menu stores it: the chosen HD mode (VideoQuality.HdMode)
 * by its name under HD_SETTING_KEY, which the settings screen and the player read.
 */
public final class QualitySettings {
    private QualitySettings() {
    }

    /** The choices' names in the quality menu */
    public static final class Quality {
        /** HD on Wi-Fi only: the mode that streams no HD over mobile data */
        public static final VideoQuality.HdMode WIFI_ONLY = VideoQuality.HdMode.OFF;

        private Quality() {
        }
    }

    public static void save(VideoQuality.HdMode quality) {
        PreferenceStore.INSTANCE.putString("HD_SETTING_KEY", quality.name(), true);
    }
}
