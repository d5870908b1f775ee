package com.bt.tve.otg;

import com.bt.tve.otg.drm.DownloadDelegate;
import com.bt.tve.otg.model.DownloadItem2;
import com.bt.tve.otg.model.DownloadDatabase;
import com.bt.tve.otg.download.DownloadClientRepository;
import com.bt.tve.otg.download.DownloadNotificationManager;
import com.bt.tve.otg.download.DownloadServiceManager;
import com.bt.tve.otg.download.TVEDownloaderService;
import o.ConnectivityProvider;

/** Tells the native download database what the download service did with a download. */
public final class AppExtraDetector {
    /** The download stops with the error; a retry queues it again. */
    public static void stallDownload(String downloadId, ConnectivityProvider error) {
        Jni.bttv_download_failed(downloadId, error.getErrorCode());
    }

    public static void deleteDownload(String downloadId) {
        DownloadClientRepository.getDeletedDownloads().post(downloadId);
        Jni.bttv_download_delete(downloadId);
    }

    /** A downloaded asset with its licence again is downloaded, at the size its cache holds. */
    public static void onLicenceAcquired(String downloadId) {
        DownloadItem2 item = DownloadDatabase.getRecord(downloadId);
        Jni.bttv_download_complete(downloadId, item == null ? 0 : TVEDownloaderService.getCachedDataSize(item.mContentUrl));
    }

    public static void onLicenceError(String downloadId, ConnectivityProvider error) {
        Jni.bttv_download_failed(downloadId, error.getErrorCode());
    }

    /** True from the service's pause until a resume: the download service starts no download. */
    private static volatile boolean paused;

    /** Held here, not in the records: the service's own pause stops the active one, which stays paused. */
    public static void pauseAll() {
        paused = true;
        DownloadDelegate.stopDownload();
    }

    /** The paused downloads go on: "Downloads paused" (2001) goes and the download service asks for its tasks again. */
    public static void resumeAll() {
        paused = false;
        DownloadNotificationManager.getInstance().cancelNotification(2001);
        DownloadServiceManager.bttvServiceStartCallback();
    }

    public static boolean isPaused() {
        return paused;
    }
}
