// Stand-in for the DRM agent SDK (vendor, native underneath, not served): the PlayReady revocation data the agent installs (none here).
package com.obmelia.drmagent.internal;

public final class RevocationDataProvider {
    private RevocationDataProvider() {
    }

    public static byte[] get() {
        return new byte[0];
    }
}
