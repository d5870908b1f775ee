package o;

import android.content.Context;

import androidx.media3.exoplayer.offline.Download;
import androidx.media3.exoplayer.offline.DownloadService;
import androidx.media3.exoplayer.scheduler.Requirements;

import com.bt.tv.commonplayer.download.TVDownloadException;
import com.bt.tve.otg.AppExtraDetector;
import com.bt.tve.otg.TVEApplication;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The client side of the download service (o/TvDownloadService, on Media3's download manager that
 * DownloadServiceConfiguration keeps): starts and stops it, finds and removes downloads, and hands
 * each download's state, progress and failure to its listener.
 */
public final class DownloadController {
    public static final DownloadController INSTANCE = new DownloadController();
    public static final String TAG = "ClientDownloadHelper";
    /** Hears of each download's state, progress and failure. */
    public static Listener listener;
    /** Per download id, what follows its progress (the download buttons that show it) */
    private static final Map<String, List<ProgressCallback>> progressCallbacks = new HashMap<>();

    private DownloadController() {
    }

    public interface Listener {
        void onStateChanged(String assetId, DownloadStatus.State state, Long bytes);

        void onError(String assetId, TVDownloadException exception);

        Repository<DownloadClient> getRepository();

        void onProgress(String assetId, float percent, long bytes);
    }

    /** Starts the service with its network requirement: an unmetered network, or any. */
    public static void start(Context context, boolean unmeteredRequired) {
        context.getSharedPreferences("download_service_prefs", 0).edit()
                .putBoolean("unmetered_network_required", unmeteredRequired).apply();
        DownloadService.sendSetRequirements(context, TvDownloadService.class, new Requirements(
                (unmeteredRequired ? Requirements.NETWORK_UNMETERED : Requirements.NETWORK) | Requirements.DEVICE_STORAGE_NOT_LOW), false);
    }

    public static void stop(Context context) {
        context.stopService(new android.content.Intent(context, TvDownloadService.class));
    }

    /** The download of an asset, or null when there is none. */
    public static Download findDownload(Context context, String assetId) {
        try {
            return DownloadServiceConfiguration.INSTANCE.getDownloadManager(context).getDownloadIndex().getDownload(assetId);
        } catch (IOException e) {
            return null;
        }
    }

    public static void delete(Context context, String assetId) {
        DownloadService.sendRemoveDownload(context, TvDownloadService.class, assetId, false);
    }

    public static void deleteAll(Context context) {
        DownloadService.sendRemoveAllDownloads(context, TvDownloadService.class, false);
    }

    /** A null or empty id is ignored; a callback is held once for an id. */
    public static void register(String downloadId, ProgressCallback callback) {
        if (downloadId == null || downloadId.isEmpty()) {
            return;
        }
        List<ProgressCallback> callbacks = progressCallbacks.computeIfAbsent(downloadId, id -> new ArrayList<>());
        if (!callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    public static void unregister(String downloadId, ProgressCallback callback) {
        List<ProgressCallback> callbacks = downloadId == null ? null : progressCallbacks.get(downloadId);
        if (callbacks != null) {
            callbacks.remove(callback);
        }
    }

    /** True while the service holds its downloads (paused, or by the download service's Pause all): a resume starts them again. */
    public static boolean isOffline() {
        return AppExtraDetector.isPaused() || DownloadServiceConfiguration.INSTANCE.getDownloadManager(TVEApplication.getInstance()).getDownloadsPaused();
    }

    /** A change of downloads: a finished one's size, or a running one's progress. */
    public static void notifyDownloadsChanged(List<Download> downloads, String reason) {
        for (Download download : downloads) {
            // A download being removed tells its callbacks nothing.
            List<ProgressCallback> callbacks = progressCallbacks.get(download.request.id);
            if (callbacks != null && download.state != Download.STATE_REMOVING) {
                DownloadInfo info = DownloadMapper.toInfo(download);
                for (ProgressCallback callback : new ArrayList<>(callbacks)) {
                    callback.onProgress(info.id, info.status, info.percentDownloaded);
                }
            }
            if (listener == null) {
                continue;
            }
            if (download.state == Download.STATE_COMPLETED) {
                listener.onStateChanged(download.request.id, DownloadStatus.State.COMPLETE, download.getBytesDownloaded());
            } else if (download.state == Download.STATE_DOWNLOADING) {
                listener.onProgress(download.request.id, download.getPercentDownloaded(), download.getBytesDownloaded());
            }
        }
    }

    public static void notifyDownloadsState(List<Download> downloads, DownloadStatus.State state, String reason) {
        for (Download download : downloads) {
            if (listener != null) {
                listener.onStateChanged(download.request.id, state, download.getBytesDownloaded());
            }
        }
    }

    public static void notifyDownloadFailed(String assetId, TVDownloadException exception) {
        if (listener != null) {
            listener.onError(assetId, exception);
        }
    }
}
