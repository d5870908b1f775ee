package o;

import com.bt.tv.common.reporting.Log;
import com.bt.tve.otg.Jni;

/** The TV region the user chose (TV_REGION), which the native library serves the channels of. */
public final class RegionSettings {
    public static final RegionSettings INSTANCE = new RegionSettings();
    private static final String TAG = "RegionSettings";
    public static String currentRegion;

    private RegionSettings() {
    }

    /** Reads the stored region again. */
    public static void refresh() {
        currentRegion = PreferenceStore.getString("TV_REGION", null);
    }

    /** Hands the region to the native library; no region leaves the library's own. */
    public final void apply(String region) {
        if (region == null) {
            Log.d(TAG, "No region stored");
            return;
        }
        Log.d(TAG, "Region now " + region);
        Jni.bttv_set_region(region);
    }
}
