// Stand-in for the DRM agent SDK (vendor, native underneath, not served): the agent's download manager.
// It caches one content at a time over HTTP (HttpDownloadManager), tells its listener of the progress,
// the end or the error, answers the cache info of a content and deletes it; a content's licence is
// asked of a licence server stand-in that refuses every licence.
package com.obmelia.drmagent.download;

import com.obmelia.drmagent.DRMCacheInfo;
import com.obmelia.drmagent.DRMContent;
import com.obmelia.drmagent.DRMError;

import java.io.File;
import java.net.URI;
import java.util.UUID;

public interface DownloadManager {
    interface DownloadEventListener {
        void onDownloadProgress(URI content, long bytesCached, long bytesTotal);

        void onDownloadComplete(URI content, long bytes);

        void onDownloadError(URI content, DRMError error);
    }

    /** The download manager that caches into this folder. */
    static DownloadManager create(File cacheFolder) {
        return new HttpDownloadManager(cacheFolder);
    }

    /** Starts caching a content, ending the one before; its events go to the listener. */
    UUID startDownload(URI content, DownloadEventListener listener);

    void stopDownload();

    /** What the cache holds of a content, or null when it holds nothing. */
    DRMCacheInfo getCacheInfo(URI content);

    void deleteContent(URI content);

    /** The content as the agent opens it, with the address of its licence server. */
    DRMContent getContent(URI content, String licenceUrl);
}
