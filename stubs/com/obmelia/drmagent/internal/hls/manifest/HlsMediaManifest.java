// Stand-in for the DRM agent SDK (vendor, native underneath, not served): the media manifest of an HLS content: its root playlist.
package com.obmelia.drmagent.internal.hls.manifest;

import com.obmelia.drmagent.MediaManifest;
import com.obmelia.drmagent.internal.hls.playlist.HlsPlaylist;
import com.obmelia.drmagent.internal.keyextensions.KeyExtensionManager;

public final class HlsMediaManifest implements MediaManifest {
    private final HlsPlaylist playlist;
    private final KeyExtensionManager keyExtensionManager;

    public HlsMediaManifest(HlsPlaylist playlist, KeyExtensionManager keyExtensionManager) {
        this.playlist = playlist;
        this.keyExtensionManager = keyExtensionManager;
    }

    public HlsPlaylist getPlaylist() {
        return playlist;
    }
}
