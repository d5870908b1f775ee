// Stand-in for the DRM agent SDK (vendor, native underneath, not served): what the agent's cleanup removes.
package com.obmelia.drmagent;

public enum DRMPurgeOption {
    PURGE_CACHE,
    PURGE_LICENSES,
    PURGE_ALL
}
