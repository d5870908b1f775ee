// Stand-in for the DRM agent SDK (vendor, native underneath, not served): an error that the native agent raises, with its code and the DRM error it maps to.
package com.obmelia.drmagent.internal;

import com.obmelia.drmagent.DRMError;

public final class NativeLayerException extends RuntimeException {
    private final int originalNativeError;

    public NativeLayerException(int originalNativeError) {
        super("Native agent error " + originalNativeError);
        this.originalNativeError = originalNativeError;
    }

    public DRMError getDRMError() {
        return NativeErrorMapper.fromCode(originalNativeError);
    }

    public int getOriginalNativeError() {
        return originalNativeError;
    }
}
