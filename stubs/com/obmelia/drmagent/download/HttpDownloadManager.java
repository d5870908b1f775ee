// Stand-in for the DRM agent SDK (vendor, native underneath, not served): its download manager at work.
// A content is fetched over HTTP on a worker thread, whole: its manifest and each file that the manifest
// names (a DASH segment list's initialisation and media segments), each kept in the cache folder under
// the path of its address, so the manifest reads its segments beside it. The cached share is measured in
// bytes (the duration of a content is its length here). The licence server stand-in refuses every
// licence, so a content opened here holds no rights.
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
import java.lang.reflect.Proxy;
import java.net.HttpURLConnection;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class HttpDownloadManager implements DownloadManager {
    /** The files that a manifest names: a segment list's initialisation and media segments */
    private static final Pattern NAMED_FILE = Pattern.compile("(?:sourceURL|media)=\"([^\"$]+)\"");
    private final File folder;
    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    /** The full length of each content, as far as it is known, and how much of it is cached */
    private final Map<URI, Long> lengths = new ConcurrentHashMap<>();
    private final Map<URI, Long> cached = new ConcurrentHashMap<>();
    private volatile UUID current;

    HttpDownloadManager(File folder) {
        this.folder = folder;
        folder.mkdirs();
    }

    /** Where the file at this address is kept: the cache folder, then the address's path */
    private File file(URI content) {
        return new File(folder, content.getPath());
    }

    @Override
    public UUID startDownload(URI content, DownloadEventListener listener) {
        UUID id = UUID.randomUUID();
        current = id;
        worker.execute(() -> fetch(id, content, listener));
        return id;
    }

    private void fetch(UUID id, URI content, DownloadEventListener listener) {
        try {
            long done = fetchFile(content);
            List<URI> files = new ArrayList<>();
            Matcher named = NAMED_FILE.matcher(new String(Files.readAllBytes(file(content).toPath()), StandardCharsets.UTF_8));
            while (named.find()) {
                files.add(content.resolve(named.group(1)));
            }
            for (int i = 0; i < files.size(); i++) {
                if (!id.equals(current)) {
                    return;
                }
                done += fetchFile(files.get(i));
                // the files left are taken to be as long as those fetched
                lengths.put(content, done * (files.size() + 1) / (i + 2));
                cached.put(content, done);
                listener.onDownloadProgress(content, done, lengths.get(content));
            }
            lengths.put(content, done);
            cached.put(content, done);
            if (id.equals(current)) {
                listener.onDownloadComplete(content, done);
            }
        } catch (HttpStatusException e) {
            listener.onDownloadError(content, e.status == 404 ? DRMError.IO_HTTP_ERROR_NOT_FOUND : DRMError.IO_HTTP_ERROR);
        } catch (IOException e) {
            listener.onDownloadError(content, DRMError.IO_NETWORK_ERROR);
        }
    }

    /** Fetches one file into the cache; its length */
    private long fetchFile(URI address) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) address.toURL().openConnection();
        int status = connection.getResponseCode();
        if (status >= 400) {
            throw new HttpStatusException(status);
        }
        File file = file(address);
        file.getParentFile().mkdirs();
        try (InputStream in = connection.getInputStream()) {
            return Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
    }

    private static final class HttpStatusException extends IOException {
        final int status;

        HttpStatusException(int status) {
            this.status = status;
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
        Long done = cached.get(content);
        if (!file.exists() || total == null || done == null || total <= 0) {
            return null;
        }
        return new DRMCacheInfo(content, content.getPath(), done >= total ? DRMCacheState.FULLY_CACHED
                : DRMCacheState.PARTIALLY_CACHED, null, new ArrayList<>(), new ArrayList<>(), total, done,
                0, file.lastModified(), name -> done);
    }

    /** The content's manifest goes with the folder of files beside it. */
    @Override
    public void deleteContent(URI content) {
        lengths.remove(content);
        cached.remove(content);
        File[] kept = file(content).getParentFile().listFiles();
        for (File file : kept == null ? new File[0] : kept) {
            file.delete();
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
