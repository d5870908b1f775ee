package o;

/** The switches of the advanced debug panel (DebugFragment), which a reset turns off. */
public final class DebugState {
    private static final String[] KEYS = {"STANDARD_PLAYER_DEBUG_ACTIVE", "CHROMECAST_DEBUG_ACTIVE",
            "setting_disable_location", "ENABLE_SCREEN_MIRROR"};

    private DebugState() {
    }

    public static void reset() {
        for (String key : KEYS) {
            PreferenceStore.INSTANCE.putBoolean(key, false, true);
        }
    }
}
