// Stand-in for the DRM agent SDK (vendor, native underneath, not served): the agent's download manager: the stand-in's HTTP download manager, caching into the agent's cache folder.
package com.obmelia.drmagent.internal.download;

import com.obmelia.drmagent.DRMCacheInfo;
import com.obmelia.drmagent.DRMContent;
import com.obmelia.drmagent.download.DownloadManager;
import com.obmelia.drmagent.internal.cache.HttpCacheStore;

import java.io.File;
import java.net.URI;
import java.util.UUID;

public final class DownloadManagerImpl implements DownloadManager {
    private final DownloadManager manager = DownloadManager.create(new File(String.valueOf(HttpCacheStore.cachePath)));

    @Override
    public UUID startDownload(URI content, DownloadEventListener listener) {
        return manager.startDownload(content, listener);
    }

    @Override
    public void stopDownload() {
        manager.stopDownload();
    }

    @Override
    public DRMCacheInfo getCacheInfo(URI content) {
        return manager.getCacheInfo(content);
    }

    @Override
    public void deleteContent(URI content) {
        manager.deleteContent(content);
    }

    @Override
    public DRMContent getContent(URI content, String licenceUrl) {
        return manager.getContent(content, licenceUrl);
    }

    public void release() {
        manager.stopDownload();
    }
}
