// Stand-in for the DRM agent SDK (vendor, native underneath, not served): the response that the native agent gives an installed licence: its data and kind.
package com.obmelia.drmagent.internal;

public final class NativeInstallLicenseResponseHolder {
    public byte[] responseData;
    public String responseType = "LICENSE";
}
