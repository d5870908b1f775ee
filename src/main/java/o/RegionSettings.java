package o;

import com.bt.tve.otg.Jni;

/**
 * The TV region that stands: read from the settings, and handed to the native core so that its
 * backend calls follow it.
 */
public final class RegionSettings {
    public static final RegionSettings INSTANCE = new RegionSettings();

    /** The region read by the last refresh */
    public static String currentRegion;

    private RegionSettings() {
    }

    /** Reads the region from the settings, London when none is stored. */
    public static void refresh() {
        currentRegion = PreferenceStore.getString("TV_REGION", "London");
    }

    public void apply(String region) {
        if (region != null) {
            Jni.bttv_set_region(region);
        }
    }
}
