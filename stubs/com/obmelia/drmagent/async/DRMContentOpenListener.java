// Stand-in for the DRM agent SDK (vendor, native underneath, not served): the listener of an asynchronous content open.
package com.obmelia.drmagent.async;

import com.obmelia.drmagent.DRMContent;

import java.net.URI;

public interface DRMContentOpenListener {
    void onDRMContentOpened(DRMContent drmContent, URI uri);

    void onError(DRMContent drmContent, Exception e);
}
