// Stand-in for the DRM agent SDK (vendor, native underneath, not served): the device attestation service; a plain stand-in: no attestation service answers on this machine.
package com.obmelia.dasland;

import android.content.Context;

class SafetyNetChecker {
    static class SafetyNetException extends Exception {
        SafetyNetException(String message) {
            super(message);
        }
    }

    SafetyNetChecker(Context context) throws SafetyNetException {
        throw new SafetyNetException("No attestation service on this device");
    }

    SecureDeviceCheckResult.SafetyNetStatus check(String nonce) {
        return SecureDeviceCheckResult.SafetyNetStatus.UNKNOWN;
    }
}
