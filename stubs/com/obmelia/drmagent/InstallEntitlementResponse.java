// Stand-in for the DRM agent SDK (vendor, native underneath, not served): the result of installing an entitlement (the response buffer and its type).
package com.obmelia.drmagent;

public class InstallEntitlementResponse {
    public enum InstallEntitlementResponseType {
        LICENSE,
        JOIN_DOMAIN,
        LEAVE_DOMAIN,
        METERING
    }

    private byte[] installEntitlementResponseBuffer;
    private InstallEntitlementResponseType installEntitlementResponseType;

    public byte[] getInstallEntitlementResponseBuffer() {
        return installEntitlementResponseBuffer;
    }

    public void setInstallEntitlementResponseBuffer(byte[] buffer) {
        this.installEntitlementResponseBuffer = buffer;
    }

    public InstallEntitlementResponseType getInstallEntitlementResponseType() {
        return installEntitlementResponseType;
    }

    public void setInstallEntitlementResponseType(InstallEntitlementResponseType type) {
        this.installEntitlementResponseType = type;
    }
}
