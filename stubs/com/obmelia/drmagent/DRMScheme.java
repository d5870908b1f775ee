// Stand-in for the DRM agent SDK (vendor, native underneath, not served): the DRM technologies content can be protected with.
package com.obmelia.drmagent;

import java.util.Collection;

public enum DRMScheme {
    CLEARTEXT,
    PLAYREADY,
    WIDEVINE;

    /** One bit per scheme (its ordinal), as one integer. */
    public static int toSingleInteger(Collection<DRMScheme> schemes) {
        int bits = 0;
        if (schemes != null) {
            for (DRMScheme scheme : schemes) {
                bits |= 1 << scheme.ordinal();
            }
        }
        return bits;
    }
}
