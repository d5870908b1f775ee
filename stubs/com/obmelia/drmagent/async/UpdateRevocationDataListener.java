// Stand-in for the DRM agent SDK (vendor, native underneath, not served): the listener of an asynchronous revocation data update.
package com.obmelia.drmagent.async;

public interface UpdateRevocationDataListener {
    void onRevocationDataUpdated();

    void onError(Exception e);
}
