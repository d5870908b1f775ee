// Stand-in for the DRM agent SDK (vendor, native underneath, not served): the app's delegate that talks to the licence server.
package com.obmelia.drmagent.entitlements;

public interface EntitlementDelegate {
}
