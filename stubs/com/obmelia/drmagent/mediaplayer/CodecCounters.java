// Stand-in for the DRM agent SDK (vendor, native underneath, not served): the decoder counters a player reports.
package com.obmelia.drmagent.mediaplayer;

public class CodecCounters {
}
