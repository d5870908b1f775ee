package o;

import com.bt.tve.otg.Jni;

/**
 * The device platform's config for the player: the backend's settings for this device model, as the native core
 * gives them (Jni.bt_get_device_config; empty where it has none). Loaded once, read again on refresh.
 */
public final class PlatformInfo {
    private static PlatformInfo platform;
    private String config;

    public static void load() {
        if (platform == null) {
            platform = new PlatformInfo();
        }
    }

    public static void refresh() {
        StringBuilder out = new StringBuilder();
        Jni.bt_get_device_config(out);
        platform.config = out.toString();
    }

    /** The platform of the application (TVEApplication.getPlatform): null until loaded */
    public static PlatformInfo get() {
        return platform;
    }

    public String getConfig() {
        return this.config;
    }
}
