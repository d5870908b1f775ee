// Stand-in for the DRM agent SDK (vendor, native underneath, not served): the agent's download manager.
package com.obmelia.drmagent.download;

public interface DownloadManager {
    interface DownloadEventListener {
    }
}
