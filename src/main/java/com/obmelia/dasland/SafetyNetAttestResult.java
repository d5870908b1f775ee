/*
 * Thin wrapper over native attestation code; the static generateNonce needs the library already
 * loaded, as the constructor does.
 */
package com.obmelia.dasland;

class SafetyNetAttestResult {

    SafetyNetAttestResult() {
        NativeLibrary.load();
    }

    private native boolean nativeIsDeviceCompatible(byte[] jwsResponse);
    private static native byte[] nativeGenerateNonce();

    static byte[] generateNonce() {
        return nativeGenerateNonce();
    }

    boolean parseAttestResult(String jwsResponse) {
        // A null response throws NullPointerException before reaching native code.
        return nativeIsDeviceCompatible(jwsResponse.getBytes());
    }
}
