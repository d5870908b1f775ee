// Stand-in for the DRM agent SDK (vendor, native underneath, not served): one ID3 frame of a stream's timed metadata.
package com.obmelia.drmagent.id3;

public class Id3Frame {
}
