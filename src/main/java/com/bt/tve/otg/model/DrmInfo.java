package com.bt.tve.otg.model;

import android.media.MediaDrm;

import com.obmelia.drmagent.DRMContent;

import java.util.UUID;

/** The DRM content that the download delegate opened for the active download. */
public final class DrmInfo {
    private static final UUID WIDEVINE = new UUID(0xEDEF8BA979D64ACEL, 0xA3C827DCD51D21EDL);

    public final DRMContent content;

    public DrmInfo(DRMContent content) {
        this.content = content;
    }

    /** The device's Widevine security level, for the debug panel. */
    public static String describe() {
        try {
            MediaDrm drm = new MediaDrm(WIDEVINE);
            String level = drm.getPropertyString("securityLevel");
            drm.release();
            return "Widevine " + level;
        } catch (Exception e) {
            return "Widevine unavailable";
        }
    }
}
