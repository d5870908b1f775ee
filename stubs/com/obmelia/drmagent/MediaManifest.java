// Stand-in for the DRM agent SDK (vendor, native underneath, not served): the media manifest (tracks, qualities) of a content.
package com.obmelia.drmagent;

public interface MediaManifest {
    interface MediaManifestUpdateListener {
        void onMediaManifestUpdate(DRMContent drmContent, MediaManifest mediaManifest);
    }
}
