// Stand-in for the DRM agent SDK (vendor, native underneath, not served): the DRM errors of the native agent's result codes.
package com.obmelia.drmagent.internal;

import com.obmelia.drmagent.DRMError;

public final class NativeErrorMapper {
    private NativeErrorMapper() {
    }

    public static DRMError fromCode(int code) {
        switch (code) {
        case -44:
            return DRMError.IO_NETWORK_ERROR;
        case -45:
        case -50:
            return DRMError.ENTITLEMENT_PROCESSING_ERROR;
        case -49:
            return DRMError.IO_HTTP_ERROR;
        case -52:
            return DRMError.IO_HTTP_OFFLINE_MODE_ERROR;
        default:
            return DRMError.GENERAL_DRM_ERROR;
        }
    }

    public static DRMError map(int code) {
        return fromCode(code);
    }

    public static DRMError toDrmError(int code) {
        return fromCode(code);
    }
}
