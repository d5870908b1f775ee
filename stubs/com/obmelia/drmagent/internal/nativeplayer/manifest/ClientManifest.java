// Stand-in for the DRM agent SDK (vendor, native underneath, not served): the client manifest that the native MP4 layer compiles: no native layer here, so no tracks and no protection.
package com.obmelia.drmagent.internal.nativeplayer.manifest;

import com.obmelia.drmagent.DRMContent;

import java.net.URL;
import java.util.Collections;
import java.util.List;

public final class ClientManifest {
    /** A quality level of the manifest's video. */
    public static final class VideoQualityLevel {
    }

    private final URL url;

    private ClientManifest(URL url) {
        this.url = url;
    }

    public static ClientManifest parse(URL url, byte[] compiledManifest) {
        return new ClientManifest(url);
    }

    public List<DRMContent.AudioTrack> audioTracks() {
        return Collections.emptyList();
    }

    public List<DRMContent.SubtitleTrack> subtitles() {
        return Collections.emptyList();
    }

    public List<VideoQualityLevel> videoQualityLevels() {
        return Collections.emptyList();
    }

    public boolean hasProtection() {
        return false;
    }

    public byte[] keyData() {
        return null;
    }
}
