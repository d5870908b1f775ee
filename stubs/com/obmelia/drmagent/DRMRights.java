// Stand-in for the DRM agent SDK (vendor, native underneath, not served): the rights a content's licence grants (their type and end date).
package com.obmelia.drmagent;

import java.util.Date;

public class DRMRights {
    public enum DRMRightsType {
        VALID,
        RIGHTS_ON_DEMAND,
        FUTURE,
        EXPIRED,
        NO_RIGHTS
    }

    private final DRMRightsType drmRightsType;
    private final Date endDate;

    public DRMRights(DRMRightsType drmRightsType, Date endDate) {
        this.drmRightsType = drmRightsType;
        this.endDate = endDate;
    }

    public DRMRightsType getDRMRightsType() {
        return drmRightsType;
    }

    public Date getEndDate() {
        return endDate;
    }
}
