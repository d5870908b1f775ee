// Stand-in for the DRM agent SDK (vendor, native underneath, not served): what the native agent reports of its RAD: when it was made and when it expires.
package com.obmelia.drmagent.internal;

public final class RADInfo {
    public long generationDate = -1;
    public long expirationDate = -1;

    public long getGenerationDate() {
        return generationDate;
    }

    public long getExpirationDate() {
        return expirationDate;
    }
}
