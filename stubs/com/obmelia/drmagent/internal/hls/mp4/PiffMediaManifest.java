// Stand-in for the DRM agent SDK (vendor, native underneath, not served): the media manifest of a PIFF or CFF content: its MP4 manifest.
package com.obmelia.drmagent.internal.hls.mp4;

import com.obmelia.drmagent.MediaManifest;
import com.obmelia.drmagent.internal.nativeplayer.mp4.MP4Manifest;

public final class PiffMediaManifest implements MediaManifest {
    private final MP4Manifest manifest;

    public PiffMediaManifest(MP4Manifest manifest) {
        this.manifest = manifest;
    }

    public MP4Manifest getManifest() {
        return manifest;
    }
}
