// Stand-in for the DRM agent SDK (vendor, native underneath, not served): what the native agent reports of its core: version and build date.
package com.obmelia.drmagent.internal;

public final class CoreAgentInfo {
    public String version;
    public String buildDate;

    public String getVersion() {
        return version;
    }

    public String getBuildDate() {
        return buildDate;
    }
}
