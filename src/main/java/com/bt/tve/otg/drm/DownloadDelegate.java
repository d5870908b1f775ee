package com.bt.tve.otg.drm;

import android.os.Handler;
import android.os.Looper;

import com.bt.tv.common.reporting.Log;
import com.bt.tve.otg.AppExtraDetector;
import com.bt.tve.otg.Jni;
import com.bt.tve.otg.TVEApplication;
import com.bt.tve.otg.download.TVEDownloaderService;
import com.bt.tve.otg.model.DrmInfo;
import com.bt.tve.otg.reporting.ErrorMap;
import com.obmelia.drmagent.DRMCacheInfo;
import com.obmelia.drmagent.DRMContent;
import com.obmelia.drmagent.DRMError;
import com.obmelia.drmagent.download.DownloadManager;

import java.io.File;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import app.CurrentDownload;

/**
 * The DRM agent's side of the download service: one active download at a time, cached by the agent's
 * download manager into the app's files, its progress and end told to the native download database;
 * the item the service wants next waits until the service starts it.
 */
public final class DownloadDelegate implements DownloadManager.DownloadEventListener {
    public static final String TAG = DownloadDelegate.class.getSimpleName();

    public enum DownloadDelegateState {
        EMPTY, AWAITING_DRM_CONTENT, DOWNLOADING, COMPLETE, RELEASE
    }

    /** The agent's id of the active download */
    public static UUID currentUuid;
    private static DownloadDelegate instance;
    private static DownloadManager manager;

    public DownloadDelegateState state = DownloadDelegateState.EMPTY;
    public CurrentDownload waitingItem;
    public CurrentDownload activeItem;
    private final List<DelegateCallbacks.DrmContentCallback> listeners = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private DownloadDelegate() {
    }

    static synchronized DownloadManager manager() {
        if (manager == null) {
            manager = DownloadManager.create(cacheFolder());
        }
        return manager;
    }

    /** The folder the downloads' content is cached in. */
    public static File cacheFolder() {
        return new File(TVEApplication.getInstance().getFilesDir(), "drm_cache");
    }

    public static boolean isReady() {
        return instance != null;
    }

    public static void whenReady(DelegateCallbacks.DelegateReadyCallback callback) {
        if (instance == null) {
            manager();
            instance = new DownloadDelegate();
        }
        callback.onDelegateReady(instance);
    }

    public static DRMCacheInfo getCacheInfo(String contentUrl) {
        return contentUrl == null ? null : manager().getCacheInfo(URI.create(contentUrl));
    }

    public static void deleteContent(URI content) {
        manager().deleteContent(content);
    }

    /** Stops the active download; the service starts it again from its next task list. */
    public static void stopDownload() {
        if (instance != null && instance.state == DownloadDelegateState.DOWNLOADING) {
            instance.setState(DownloadDelegateState.RELEASE);
        }
    }

    /** Stops the download if it is the active one. */
    public static void stopDownload(String downloadId) {
        if (instance != null && instance.activeItem != null && instance.activeItem.id.equals(downloadId)) {
            stopDownload();
        }
    }

    public void clearListeners() {
        listeners.clear();
    }

    public void setDrmListener(DelegateCallbacks.DrmContentCallback listener) {
        listeners.add(listener);
    }

    public void resetActiveItem() {
        activeItem = null;
        currentUuid = null;
    }

    /** RELEASE stops the agent's download and leaves the delegate empty. */
    public void setState(DownloadDelegateState newState) {
        Log.d(TAG, state + " -> " + newState);
        if (newState == DownloadDelegateState.RELEASE) {
            manager().stopDownload();
            for (DelegateCallbacks.DrmContentCallback listener : new ArrayList<>(listeners)) {
                listener.onDrmReleased();
            }
            newState = DownloadDelegateState.EMPTY;
        }
        state = newState;
    }

    /** Opens the waiting item's content with the agent and starts caching it; none starts while Pause all holds the downloads. */
    public void startWaitingItem() {
        if (AppExtraDetector.isPaused()) {
            return;
        }
        activeItem = waitingItem;
        setState(DownloadDelegateState.AWAITING_DRM_CONTENT);
        DRMContent content = manager().getContent(URI.create(activeItem.contentUrl), activeItem.licenseUrl);
        for (DelegateCallbacks.DrmContentCallback listener : new ArrayList<>(listeners)) {
            listener.onDrmReady(new DrmInfo(content));
        }
        currentUuid = manager().startDownload(content.getOriginalContentURI(), this);
        setState(DownloadDelegateState.DOWNLOADING);
    }

    private boolean isActive(URI content) {
        return activeItem != null && content.toString().equals(activeItem.contentUrl);
    }

    /** A released download keeps its item until the next starts: its late progress, end and error are not told. */
    @Override
    public void onDownloadProgress(URI content, long bytesCached, long bytesTotal) {
        mainHandler.post(() -> {
            if (state == DownloadDelegateState.DOWNLOADING && isActive(content) && bytesTotal > 0) {
                TVEDownloaderService.updateProgress(activeItem.id, (int) (bytesCached * 100 / bytesTotal));
            }
        });
    }

    @Override
    public void onDownloadComplete(URI content, long bytes) {
        mainHandler.post(() -> {
            if (state == DownloadDelegateState.DOWNLOADING && isActive(content)) {
                state = DownloadDelegateState.COMPLETE;
                Jni.bttv_download_complete(activeItem.id, bytes);
            }
        });
    }

    @Override
    public void onDownloadError(URI content, DRMError error) {
        mainHandler.post(() -> {
            if (state == DownloadDelegateState.DOWNLOADING && isActive(content)) {
                state = DownloadDelegateState.EMPTY;
                for (DelegateCallbacks.DrmContentCallback listener : new ArrayList<>(listeners)) {
                    listener.onDrmError(ErrorMap.drmError(error.name(), "Download failed", null, null, content.toString()));
                }
            }
        });
    }
}
