// Stand-in for the DRM agent SDK (vendor, native underneath, not served): what the agent's cleanup removes.
package com.obmelia.drmagent;

public enum DRMPurgeOption {
    ALL,
    POOLED_OBJECT_INSTANCES,
    LICENSES,
    EXPIRED_LICENSES,
    CACHED_MEDIA
}
