// Stand-in for the DRM agent SDK (vendor, native underneath, not served): the entitlement delegate for PlayReady domain requests.
package com.obmelia.drmagent.entitlements;

import com.obmelia.drmagent.DRMError;

public interface PlayReadyEntitlementDelegate extends EntitlementDelegate {
    DRMError joinDomain(EntitlementRequest request, EntitlementResponse response);

    DRMError leaveDomain(EntitlementRequest request, EntitlementResponse response);
}
