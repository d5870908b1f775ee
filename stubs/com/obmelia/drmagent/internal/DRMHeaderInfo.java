// Stand-in for the DRM agent SDK (vendor, native underneath, not served): a content's DRM header, or the key id, tracks and key data of an MP4 content's key.
package com.obmelia.drmagent.internal;

import java.util.Collections;
import java.util.List;

public final class DRMHeaderInfo {
    public final byte[] header;
    public final String keyIDBase64;
    public final List<Integer> trackIDs;
    public final int ivSize;

    public DRMHeaderInfo(byte[] header) {
        this(null, Collections.<Integer>emptyList(), 0, header);
    }

    public DRMHeaderInfo(String keyIDBase64, List<Integer> trackIDs, int ivSize, byte[] keyData) {
        this.keyIDBase64 = keyIDBase64;
        this.trackIDs = trackIDs;
        this.ivSize = ivSize;
        this.header = keyData;
    }
}
