// Stand-in for the DRM agent SDK (vendor, native underneath, not served): the listener of an asynchronous cache information lookup.
package com.obmelia.drmagent.async;

import com.obmelia.drmagent.DRMCacheInfo;
import com.obmelia.drmagent.DRMContent;

public interface DRMCacheInfoRetrievingListener {
    void onDRMCacheInfoRetrieved(DRMContent drmContent, DRMCacheInfo drmCacheInfo);

    void onError(DRMContent drmContent, Exception e);
}
