// Stand-in for the DRM agent SDK (vendor, native underneath, not served): the agent's log levels, from none to the most detailed.
package com.obmelia.drmagent;

public enum DRMLogLevel {
    NONE,
    ERROR,
    WARNING,
    INFO,
    DETAIL
}
