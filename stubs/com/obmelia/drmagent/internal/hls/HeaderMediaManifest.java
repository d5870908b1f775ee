// Stand-in for the DRM agent SDK (vendor, native underneath, not served): the media manifest of a content known only by its DRM header.
package com.obmelia.drmagent.internal.hls;

import com.obmelia.drmagent.MediaManifest;

public final class HeaderMediaManifest implements MediaManifest {
}
