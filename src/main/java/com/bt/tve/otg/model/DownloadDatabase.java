package com.bt.tve.otg.model;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.bt.tve.otg.AppExtraDetector;
import com.bt.tve.otg.Jni;
import com.bt.tve.otg.download.DownloadNotificationManager;
import com.bt.tve.otg.reporting.ErrorMap;
import o.ConnectivityProvider;
import com.bt.tve.otg.util.GsonParser;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import o.DownloadStatus;

/**
 * The app's side of the download database that the native core keeps: each record is read from it
 * (bttv_download_get_by_id), and its changes of state (DownloadServiceManager's callback) and the
 * download service's progress go to the listeners, on the main thread, and to the notifications.
 */
public final class DownloadDatabase {
    public interface DownloadStateListener {
        void onDownloadProgress(String providerContentId, DownloadStatus status, int progress);

        void onDownloadStateChanged(String providerContentId, boolean success);
    }

    private static final List<DownloadStateListener> listeners = new CopyOnWriteArrayList<>();
    private static final Map<String, List<DownloadStateListener>> stateListeners = new ConcurrentHashMap<>();
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    private static DownloadNotificationManager notifications;

    private DownloadDatabase() {
    }

    /** The notifications are told of each download that ends, downloaded or failed. */
    public static void init(DownloadNotificationManager notificationManager) {
        notifications = notificationManager;
    }

    /** The record of a download that the database holds back with an error (a stall), or null. */
    public static DownloadItem2 getDownloadRecord(String downloadId) {
        return getError(downloadId) == null ? null : getRecord(downloadId);
    }

    /** The download's record in the native database, or null when it holds none. */
    public static DownloadItem2 getRecord(String downloadId) {
        StringBuilder out = new StringBuilder();
        if (downloadId == null || Jni.bttv_download_get_by_id(downloadId, out) != 0 || out.length() == 0) {
            return null;
        }
        return GsonParser.fromJson(out.toString(), DownloadItem2.class);
    }

    /** DOWNLOAD when the database holds no record of the download; a download that Pause all holds is paused. */
    public static DownloadStatus getStatus(String downloadId) {
        DownloadItem2 record = getRecord(downloadId);
        DownloadStatus status = record == null || record.status == null ? DownloadStatus.DOWNLOAD : record.status;
        return status == DownloadStatus.DOWNLOADING && AppExtraDetector.isPaused() ? DownloadStatus.PAUSED : status;
    }

    /** True while the download waits for its licence. */
    public static boolean isLicenceRequesting(String downloadId) {
        return getStatus(downloadId) == DownloadStatus.AWAITINGLICENCE;
    }

    /** The error of a failed download, or null. */
    public static ConnectivityProvider getError(String downloadId) {
        String errorCode = readErrorCode(downloadId);
        return TextUtils.isEmpty(errorCode) ? null
                : ErrorMap.createErrorWithSource(errorCode, "Download failed", "Download ID: " + downloadId, null);
    }

    private static String readErrorCode(String downloadId) {
        StringBuilder out = new StringBuilder();
        if (downloadId == null || Jni.bttv_download_get_by_id(downloadId, out) != 0 || out.length() == 0) {
            return null;
        }
        ErrorCode record = GsonParser.fromJson(out.toString(), ErrorCode.class);
        return record == null ? null : record.errorCode;
    }

    private static final class ErrorCode {
        String errorCode;
    }

    /** From the native core: the download's new status, with the error code of a failure. */
    public static void updateState(final String downloadId, final DownloadStatus status, String eventCode) {
        final boolean success = TextUtils.isEmpty(eventCode);
        if (notifications != null) {
            notifications.onStateChanged(downloadId, status, eventCode);
        }
        mainHandler.post(() -> {
            for (DownloadStateListener listener : listeners) {
                listener.onDownloadStateChanged(downloadId, success);
            }
            notifyStateListeners(downloadId, status, -1);
        });
    }

    /** From the download service: how far the download has come, in percent. */
    public static void setProgress(final String downloadId, final int progress) {
        mainHandler.post(() -> {
            for (DownloadStateListener listener : listeners) {
                listener.onDownloadProgress(downloadId, DownloadStatus.DOWNLOADING, progress);
            }
            notifyStateListeners(downloadId, DownloadStatus.DOWNLOADING, progress);
        });
    }

    private static void notifyStateListeners(String downloadId, DownloadStatus status, int progress) {
        List<DownloadStateListener> forDownload = stateListeners.get(downloadId);
        if (forDownload == null) {
            return;
        }
        // A change of state comes with no progress: the download control shows 0 until the service
        // reports again.
        for (DownloadStateListener listener : forDownload) {
            listener.onDownloadProgress(downloadId, status, Math.max(progress, 0));
        }
    }

    public static void addListener(DownloadStateListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public static void removeListener(DownloadStateListener listener) {
        listeners.remove(listener);
    }

    /** A listener of one download only. */
    public static void addStateListener(String downloadId, DownloadStateListener listener) {
        stateListeners.computeIfAbsent(downloadId, id -> new CopyOnWriteArrayList<>()).add(listener);
    }

    public static void removeStateListener(String downloadId, DownloadStateListener listener) {
        List<DownloadStateListener> forDownload = stateListeners.get(downloadId);
        if (forDownload != null) {
            forDownload.remove(listener);
        }
    }
}
