// Stand-in for the DRM agent SDK (vendor, native underneath, not served): a Smooth Streaming manifest as the native agent reads it: no native agent here, so it carries no protection.
package com.obmelia.drmagent.internal.nativeplayer.smooth;

import java.net.URL;

public final class SmoothStreamingMedia {
    private final URL url;

    private SmoothStreamingMedia(URL url) {
        this.url = url;
    }

    public static SmoothStreamingMedia load(URL url, boolean nativeResolvedSource) {
        return new SmoothStreamingMedia(url);
    }

    public boolean isProtected() {
        return false;
    }

    public byte[] getProtectionHeader() {
        return null;
    }
}
