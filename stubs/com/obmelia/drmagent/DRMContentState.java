// Stand-in for the DRM agent SDK (vendor, native underneath, not served): the life of a content instance.
package com.obmelia.drmagent;

public enum DRMContentState {
    CREATED,
    OPENED,
    RELEASED
}
