package o;

import android.app.Notification;
import android.content.Context;

import java.util.ArrayList;

/**
 * Builds the download service's notifications: the summary of the downloads under way, and one to
 * watch a finished download or retry a failed one. DownloadServiceConfiguration makes it, on a
 * channel, with the factory that the app sets on it.
 */
public interface DownloadNotificationProvider {
    /** Why queued downloads wait. */
    enum PauseReason {
        STORAGE_LOW,
        WAITING_FOR_NETWORK,
        WAITING_FOR_UNMETERED_NETWORK
    }

    Notification buildDownloadsNotification(Context context, ArrayList<DownloadInfo> downloads, PauseReason pauseReason);

    Notification buildWatchNowNotification(Context context, int notificationId, DownloadInfo download);

    Notification buildRetryNotification(Context context, int notificationId, DownloadInfo download);

    abstract class Factory {
        public abstract DownloadNotificationProvider create(Context context, String channelId);
    }
}
