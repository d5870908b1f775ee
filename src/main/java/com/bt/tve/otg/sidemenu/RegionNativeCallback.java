/*
 * Saves the given region string in the shared preference store under the TV_REGION key.
 */
package com.bt.tve.otg.sidemenu;

import o.PreferenceStore;

public class RegionNativeCallback {
    
    public static void stbRegionUpdate(String region) {
        PreferenceStore settingsStore = PreferenceStore.INSTANCE;
        settingsStore.putString("TV_REGION", region, true);
    }
    
}
