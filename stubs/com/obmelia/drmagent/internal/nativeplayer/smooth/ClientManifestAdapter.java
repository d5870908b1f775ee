// Stand-in for the DRM agent SDK (vendor, native underneath, not served): adapts a manifest to the media player that plays it (nothing to adapt for the players here).
package com.obmelia.drmagent.internal.nativeplayer.smooth;

import com.obmelia.drmagent.internal.PlayerType;
import com.obmelia.drmagent.internal.nativeplayer.manifest.ClientManifest;

public final class ClientManifestAdapter {
    private ClientManifestAdapter() {
    }

    public static void adaptSmoothStreamingMedia(PlayerType playerType, SmoothStreamingMedia media) {
    }

    public static void adaptClientManifest(PlayerType playerType, ClientManifest manifest) {
    }
}
