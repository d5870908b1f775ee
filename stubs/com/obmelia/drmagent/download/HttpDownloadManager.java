// Stand-in for the DRM agent SDK (vendor, native underneath, not served): its download manager at work.
// A content is fetched over HTTP into a file of the cache folder on a worker thread; the cached share
// is measured in bytes (the duration of a content is its length here). The licence server stand-in
// refuses every licence, so a content opened here holds no rights.
package com.obmelia.drmagent.download;

import com.obmelia.drmagent.DRMCacheInfo;
import com.obmelia.drmagent.DRMCacheState;
import com.obmelia.drmagent.DRMContent;
import com.obmelia.drmagent.DRMContentListener;
import com.obmelia.drmagent.DRMError;
import com.obmelia.drmagent.DRMRights;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Proxy;
import java.net.HttpURLConnection;
import java.net.URI;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

final class HttpDownloadManager implements DownloadManager {
    private final File folder;
    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    /** The full length of each content, once its server told it */
    private final Map<URI, Long> lengths = new ConcurrentHashMap<>();
    private volatile UUID current;

    HttpDownloadManager(File folder) {
        this.folder = folder;
        folder.mkdirs();
    }

    private File file(URI content) {
        return new File(folder, content.toString().replaceAll("[^A-Za-z0-9._-]", "_"));
    }

    @Override
    public UUID startDownload(URI content, DownloadEventListener listener) {
        UUID id = UUID.randomUUID();
        current = id;
        worker.execute(() -> fetch(id, content, listener));
        return id;
    }

    private void fetch(UUID id, URI content, DownloadEventListener listener) {
        File file = file(content);
        try {
            HttpURLConnection connection = (HttpURLConnection) content.toURL().openConnection();
            // A partly cached content goes on from where it stopped
            long cached = file.length();
            if (cached > 0) {
                connection.setRequestProperty("Range", "bytes=" + cached + "-");
            }
            int status = connection.getResponseCode();
            if (status == 404) {
                listener.onDownloadError(content, DRMError.IO_HTTP_ERROR_NOT_FOUND);
                return;
            } else if (status >= 400) {
                listener.onDownloadError(content, DRMError.IO_HTTP_ERROR);
                return;
            }
            boolean resumed = status == HttpURLConnection.HTTP_PARTIAL;
            long done = resumed ? cached : 0;
            long total = connection.getContentLengthLong() + done;
            lengths.put(content, total);
            try (InputStream in = connection.getInputStream();
                 OutputStream out = new java.io.FileOutputStream(file, resumed)) {
                byte[] buffer = new byte[16384];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    if (!id.equals(current)) {
                        return;
                    }
                    out.write(buffer, 0, n);
                    done += n;
                    listener.onDownloadProgress(content, done, total);
                }
            }
            lengths.put(content, done);
            if (id.equals(current)) {
                listener.onDownloadComplete(content, done);
            }
        } catch (IOException e) {
            listener.onDownloadError(content, DRMError.IO_NETWORK_ERROR);
        }
    }

    @Override
    public void stopDownload() {
        current = null;
    }

    @Override
    public DRMCacheInfo getCacheInfo(URI content) {
        File file = file(content);
        Long total = lengths.get(content);
        if (!file.exists() || total == null || total <= 0) {
            return null;
        }
        long cached = file.length();
        return new DRMCacheInfo(content, file.getName(), cached >= total ? DRMCacheState.FULLY_CACHED
                : DRMCacheState.PARTIALLY_CACHED, null, new ArrayList<>(), new ArrayList<>(), total, cached,
                0, file.lastModified(), name -> new File(folder, name).length());
    }

    @Override
    public void deleteContent(URI content) {
        lengths.remove(content);
        try {
            Files.deleteIfExists(file(content).toPath());
        } catch (IOException ignored) {
            // Nothing is left to delete
        }
    }

    @Override
    public DRMContent getContent(URI content, String licenceUrl) {
        return (DRMContent) Proxy.newProxyInstance(DRMContent.class.getClassLoader(), new Class<?>[]{DRMContent.class},
                (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "getOriginalContentURI":
                            return content;
                        case "getLicenseAcquisitionURL":
                            return licenceUrl;
                        case "getDRMRights":
                        case "getCachedDRMRights":
                            return new DRMRights(DRMRights.DRMRightsType.NO_RIGHTS, null);
                        case "acquireRightsAsync":
                            // The licence server stand-in refuses every licence
                            DRMContent.AcquireRightsRequest request = (DRMContent.AcquireRightsRequest) args[0];
                            DRMContent.AcquireRightsResult result = new DRMContent.AcquireRightsResult();
                            result.mAcquireRightsContext = request.mAcquireRightsContext;
                            result.mDRMErrorReport = new DRMContentListener.DRMErrorReport(DRMError.REMOTE_SERVER_ERROR);
                            if (request.mAcquireRightsCallback != null) {
                                request.mAcquireRightsCallback.acquireRightsComplete(result);
                            }
                            return CompletableFuture.completedFuture(result);
                        case "release":
                            return null;
                        case "toString":
                            return "DRMContent[" + content + "]";
                        case "hashCode":
                            return content.hashCode();
                        case "equals":
                            return proxy == args[0];
                        default:
                            throw new UnsupportedOperationException(method.getName());
                    }
                });
    }
}
