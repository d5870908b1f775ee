package com.bt.tve.otg.sidemenu;

import o.SettingsStore;

public class RegionNativeCallback {
    
    public static void stbRegionUpdate(String region) {
        SettingsStore settingsStore = SettingsStore.INSTANCE;
        // Passes true as the third argument, whereas onRestore passes false for every restored
        // setting.
        settingsStore.putString("TV_REGION", region, true);
    }
    
}
