// Stand-in for the DRM agent SDK (vendor, native underneath, not served): how much of a content the cache holds.
package com.obmelia.drmagent;

public enum DRMCacheState {
    NOT_CACHED,
    PARTIALLY_CACHED,
    FULLY_CACHED
}
