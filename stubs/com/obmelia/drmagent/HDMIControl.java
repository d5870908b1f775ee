// Stand-in for the DRM agent SDK (vendor, native underneath, not served): whether protected output may go over HDMI.
package com.obmelia.drmagent;

public enum HDMIControl {
    HDMI_ALLOWED,
    HDMI_BLOCKED
}
