// Stand-in for the DRM agent SDK (vendor, native underneath, not served): the media manifest of a Smooth Streaming content.
package com.obmelia.drmagent.internal.nativeplayer.smooth;

import com.obmelia.drmagent.MediaManifest;

public final class SmoothStreamingMediaManifest implements MediaManifest {
    private final SmoothStreamingMedia media;

    public SmoothStreamingMediaManifest(SmoothStreamingMedia media) {
        this.media = media;
    }
}
