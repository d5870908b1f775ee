// Stand-in for the DRM agent SDK (vendor, native underneath, not served): a DASH manifest as the native agent reads it: no native agent here, so it advertises no DRM scheme.
package com.obmelia.drmagent.internal.dash.media;

import com.obmelia.drmagent.DRMScheme;
import com.obmelia.drmagent.MediaManifest;
import com.obmelia.drmagent.internal.DRMContentImpl;

import java.net.URL;
import java.util.Collections;
import java.util.List;

public final class DashMedia implements MediaManifest {
    private final URL url;

    private DashMedia(URL url) {
        this.url = url;
    }

    public static DashMedia load(URL url, boolean nativeResolvedSource, DRMScheme scheme) {
        return new DashMedia(url);
    }

    public List<DRMScheme> getDRMSchemes() {
        return Collections.emptyList();
    }

    public static byte[] getProtectionHeader(URL url, boolean nativeResolvedSource, DRMScheme scheme) {
        return null;
    }

    public static MediaManifest createMediaManifest(DRMContentImpl content, DashMedia media) {
        return media;
    }
}
