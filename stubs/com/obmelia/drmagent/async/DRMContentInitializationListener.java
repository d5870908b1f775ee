// Stand-in for the DRM agent SDK (vendor, native underneath, not served): the listener of an asynchronous content creation.
package com.obmelia.drmagent.async;

import com.obmelia.drmagent.DRMContent;

public interface DRMContentInitializationListener {
    void onDRMContentInstanceCreated(DRMContent drmContent);

    void onError(Exception e);
}
