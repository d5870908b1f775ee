// Stand-in for the DRM agent SDK (vendor, native underneath, not served): the agent's licence acquisition, which the native agent does: here every licence is refused.
package com.obmelia.drmagent.internal.entitlement;

import com.obmelia.drmagent.DRMAgentException;
import com.obmelia.drmagent.DRMContent;
import com.obmelia.drmagent.DRMError;
import com.obmelia.drmagent.entitlements.EntitlementDelegate;
import com.obmelia.drmagent.internal.DRMContentImpl;

public final class LicenseAcquirer {
    private LicenseAcquirer() {
    }

    public static void acquire(DRMContentImpl content, EntitlementDelegate delegate,
            DRMContent.AcquireRightsContext context) {
        throw new DRMAgentException("No licence for " + content.getOriginalContentURI(),
                DRMError.ENTITLEMENT_PROCESSING_ERROR);
    }
}
