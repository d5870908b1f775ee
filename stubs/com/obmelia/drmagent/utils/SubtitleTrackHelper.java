// Stand-in for the DRM agent SDK (vendor, native underneath, not served): the match of a playlist's subtitle name with a subtitle track.
package com.obmelia.drmagent.utils;

import com.obmelia.drmagent.DRMContent;

public final class SubtitleTrackHelper {
    private SubtitleTrackHelper() {
    }

    public static boolean isSame(String name, DRMContent.SubtitleTrack track) {
        return name != null && name.equals(track.mName);
    }
}
