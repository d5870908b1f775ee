// Stand-in for the DRM agent SDK (vendor, native underneath, not served): the match of a playlist's audio name with an audio track.
package com.obmelia.drmagent.utils;

import com.obmelia.drmagent.DRMContent;

public final class AudioTrackHelper {
    private AudioTrackHelper() {
    }

    public static boolean isSame(String name, DRMContent.AudioTrack track) {
        return name != null && name.equals(track.mName);
    }
}
