// Stand-in for the DRM agent SDK (vendor, native underneath, not served): the kinds of media an HLS playlist holds.
package com.obmelia.drmagent.internal.hls.playlist;

public enum MediaType {
    VIDEO,
    AUDIO,
    SUBTITLES
}
