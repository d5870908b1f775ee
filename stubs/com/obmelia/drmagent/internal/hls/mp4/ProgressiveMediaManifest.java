// Stand-in for the DRM agent SDK (vendor, native underneath, not served): the media manifest of a progressive (single file) content.
package com.obmelia.drmagent.internal.hls.mp4;

import com.obmelia.drmagent.MediaManifest;

public final class ProgressiveMediaManifest implements MediaManifest {
}
