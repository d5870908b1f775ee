// Stand-in for the DRM agent SDK (vendor, native underneath, not served): the flags of a device integrity check, and the attestation's verdict.
package com.obmelia.dasland;

public class SecureDeviceCheckResult {
    public enum SafetyNetStatus {
        UNKNOWN,
        SECURE,
        INSECURE
    }

    public boolean bit0;
    public boolean bit1;
    public boolean bit2;
    public boolean bit3;
    public boolean bit4;
    public boolean bit5;
    public boolean bit6;
}
