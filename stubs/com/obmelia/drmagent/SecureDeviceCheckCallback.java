// Stand-in for the DRM agent SDK (vendor, native underneath, not served): the callback of an asynchronous secure device check.
package com.obmelia.drmagent;

public interface SecureDeviceCheckCallback {
    void onCompleted(SecureDeviceResult result);
}
