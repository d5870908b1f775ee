/*
 * Builds the Android notifications for downloads: one ongoing summary for a whole list of
 * downloads, plus single-download watch-now and retry notifications. Each public builder picks a
 * title, text, tap intent and at most one action button, then hands them to buildNotification,
 * which assembles a NotificationCompat notification on the helper's channel. Every tap and action
 * intent comes from createPendingIntent, which routes an action string plus the notification id
 * and download id to NotificationHandlerActivity. The nested Factory lets callers obtain a helper
 * through the DownloadNotificationProvider.Factory type.
 */
package o;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;

import com.bt.tve.otg.R;
import java.util.ArrayList;
import java.util.Iterator;

public final class DownloadNotificationHelper implements DownloadNotificationProvider {
    public static final Companion Companion = new Companion((byte) 0);
    private final Context context;
    /**
     * Channel that every notification built here is posted to; it is passed unchanged to
     * NotificationCompat.Builder.
     */
    private final String channelId;
    private final String logTag;
    /**
     * Used both as the notification's small icon and as the icon of each action button.
     */
    private final int smallIconResId;

    public DownloadNotificationHelper(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
        this.logTag = "DownloadNotificationHelper";
        this.smallIconResId = R.drawable.circular_download_download;
    }

    /**
     * Returns a new helper on every call; nothing is cached between calls.
     */
    public static final class Factory extends DownloadNotificationProvider.Factory {
        @Override
        public final DownloadNotificationProvider create(Context context, String channelId) {
            return new DownloadNotificationHelper(context, channelId);
        }
    }

    /**
     * Scans every download once, then picks one of three states in priority order: any DOWNLOADING
     * entry wins, then a QUEUED entry together with a pause reason, then REMOVING or nothing.
     * lastDownload ends as the last QUEUED or DOWNLOADING entry in list order, which may be a
     * queued one even while others download, and its id, title, description and image stand for
     * the whole list.
     */
    @Override
    public final Notification buildDownloadsNotification(Context context, ArrayList<DownloadInfo> downloads, DownloadNotificationProvider.PauseReason pauseReason) {
        String notificationTitle;
        String text;
        PendingIntent pendingIntent;
        NotificationCompat.Action action;
        boolean showProgress;
        Iterator<DownloadInfo> it = downloads.iterator();
        DownloadInfo lastDownload = null;
        boolean haveRemoving = false;
        boolean haveDownloading = false;
        boolean haveQueued = false;
        boolean haveDownloadedBytes = false;
        int downloadingCount = 0;
        float totalPercentage = 0.0f;
        // Stays true until a DOWNLOADING entry reports a non-negative percentage; a negative
        // percentDownloaded is left out of the sum but is still counted in downloadingCount.
        boolean allPercentagesUnknown = true;
        while (it.hasNext()) {
            DownloadInfo next = it.next();
            com.bt.tv.common.reporting.Log.d(this.logTag, "Got download ".concat(String.valueOf(next.id)).concat(" with status ").concat(String.valueOf(next.status)));
            switch (next.status) {
                case REMOVING:
                    haveRemoving = true;
                    break;
                case QUEUED:
                    lastDownload = next;
                    haveQueued = true;
                    break;
                case DOWNLOADING:
                    if (next.percentDownloaded >= 0.0f) {
                        totalPercentage += next.percentDownloaded;
                        allPercentagesUnknown = false;
                    }
                    // Records whether any downloading entry has received bytes; this later decides
                    // between an indeterminate bar and a bar at zero.
                    haveDownloadedBytes |= next.bytesDownloaded > 0;
                    downloadingCount++;
                    lastDownload = next;
                    haveDownloading = true;
                    break;
                default:
                    break;
            }
        }
        // Downloading state: tapping opens the downloads screen and the Finish later action sends
        // the stall action, both carrying lastDownload's id and request code 1.
        if (haveDownloading) {
            String downloadId = lastDownload != null ? lastDownload.id : null;
            pendingIntent = createPendingIntent("com.bt.tve.otg.action.show_downloads", context, 1, downloadId);
            action = new NotificationCompat.Action.Builder(this.smallIconResId, "Finish later", createPendingIntent("com.bt.tve.otg.action.stall_download", context, 1, downloadId)).build();
            text = lastDownload != null ? lastDownload.description : null;
            Resources resources = context.getResources();
            String title = lastDownload != null ? lastDownload.title : null;
            // The title is a string resource formatted with lastDownload's title, which is null if
            // the list held no queued or downloading entry.
            notificationTitle = resources.getString(2131951817, title);
            showProgress = true;
        } else if (haveQueued && pauseReason != null) {
            String downloadId = lastDownload != null ? lastDownload.id : null;
            pendingIntent = createPendingIntent("com.bt.tve.otg.action.show_download_settings", context, 1, downloadId);
            switch (pauseReason) {
                case STORAGE_LOW:
                    notificationTitle = "Device storage running low";
                    showProgress = false;
                    text = null;
                    action = null;
                    break;
                case WAITING_FOR_UNMETERED_NETWORK:
                    action = new NotificationCompat.Action.Builder(this.smallIconResId, "Head to settings", createPendingIntent("com.bt.tve.otg.action.show_download_settings", context, 1, downloadId)).build();
                    // The wording depends on whether the device can use unmetered networks other
                    // than WiFi.
                    notificationTitle = StateFuture.Companion.supportsNonWifiUnmeteredNetwork() ? "Downloads waiting for unmetered Internet" : "Downloads waiting for WiFi";
                    showProgress = false;
                    text = null;
                    break;
                case WAITING_FOR_NETWORK:
                    notificationTitle = "Downloads waiting for Internet";
                    showProgress = false;
                    text = null;
                    action = null;
                    break;
                // Any other pause reason gets a generic title with no text and no action.
                default:
                    notificationTitle = "Downloads paused";
                    showProgress = false;
                    text = null;
                    action = null;
                    break;
            }
        } else {
            // With nothing downloading and no paused queue, the notification shows either a
            // deletion in progress or a null title with no tap intent; showProgress stays true, so
            // the bar below is indeterminate.
            if (haveRemoving) {
                notificationTitle = "Deleting download";
                pendingIntent = createPendingIntent("com.bt.tve.otg.action.show_downloads", context, 1, null);
            } else {
                pendingIntent = null;
                notificationTitle = null;
            }
            text = null;
            action = null;
            showProgress = true;
        }
        com.bt.tv.common.reporting.Log.d(this.logTag, "Creating notification with title: ".concat(String.valueOf(notificationTitle)));
        int maxProgress;
        int currentProgress;
        boolean indeterminate;
        if (showProgress) {
            maxProgress = 100;
            if (haveDownloading) {
                // Truncated average over DOWNLOADING entries: 40 and 75 give 57. A negative
                // percentage adds nothing but still counts, so 80 and -1 give 40. downloadingCount
                // is at least 1 here because haveDownloading is set.
                currentProgress = (int) (totalPercentage / downloadingCount);
                // Indeterminate only when no percentage was known but bytes have arrived; with
                // neither, the bar shows 0 of 100.
                indeterminate = allPercentagesUnknown && haveDownloadedBytes;
            } else {
                currentProgress = 0;
                indeterminate = true;
            }
        } else {
            // A maximum of 0 passed to setProgress leaves the paused notifications without a
            // progress bar.
            maxProgress = 0;
            currentProgress = 0;
            indeterminate = false;
        }
        // The summary is always ongoing (last argument true), unlike the single-download
        // notifications below.
        return buildNotification(this.smallIconResId, lastDownload != null ? lastDownload.imagePath : null, notificationTitle, text, pendingIntent, action, maxProgress, currentProgress, indeterminate, true);
    }

    /**
     * Single-download notification: tapping opens the downloads screen and Watch now sends
     * play_download. Both intents use the caller's notificationId as request code, and the
     * notification is not ongoing and has no progress bar.
     */
    @Override
    public final Notification buildWatchNowNotification(Context context, int notificationId, DownloadInfo download) {
        int iconResId = this.smallIconResId;
        String imagePath = download.imagePath;
        String title = context.getResources().getString(2131952145, download.title);
        String description = download.description;
        PendingIntent contentIntent = createPendingIntent("com.bt.tve.otg.action.show_downloads", context, notificationId, download.id);
        NotificationCompat.Action action = new NotificationCompat.Action.Builder(this.smallIconResId, "Watch now", createPendingIntent("com.bt.tve.otg.action.play_download", context, notificationId, download.id)).build();
        return buildNotification(iconResId, imagePath, title, description, contentIntent, action, 0, 0, false, false);
    }

    /**
     * Same layout as the watch-now notification, but its action is Retry, which sends
     * retry_download.
     */
    @Override
    public final Notification buildRetryNotification(Context context, int notificationId, DownloadInfo download) {
        int iconResId = this.smallIconResId;
        String imagePath = download.imagePath;
        String title = context.getResources().getString(2131952146, download.title);
        String description = download.description;
        PendingIntent contentIntent = createPendingIntent("com.bt.tve.otg.action.show_downloads", context, notificationId, download.id);
        NotificationCompat.Action action = new NotificationCompat.Action.Builder(this.smallIconResId, "Retry", createPendingIntent("com.bt.tve.otg.action.retry_download", context, notificationId, download.id)).build();
        return buildNotification(iconResId, imagePath, title, description, contentIntent, action, 0, 0, false, false);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(byte b) {
            this();
        }
    }

    /**
     * The large icon is set only for a non-empty imagePath and the content text only for non-empty
     * text, so empty strings behave like null.
     */
    private final Notification buildNotification(int smallIcon, String imagePath, String title, String text, PendingIntent contentIntent, NotificationCompat.Action action, int maxProgress, int progress, boolean indeterminate, boolean ongoing) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this.context.getApplicationContext(), this.channelId);
        builder.setSmallIcon(smallIcon);
        if (imagePath != null && imagePath.length() != 0) {
            // BitmapFactory.decodeFile reads the file on the calling thread and returns null when
            // the file cannot be decoded.
            builder.setLargeIcon(BitmapFactory.decodeFile(imagePath));
        }
        builder.setContentTitle(title);
        if (text != null && text.length() != 0) {
            builder.setContentText(text);
        }
        builder.setContentIntent(contentIntent);
        builder.setProgress(maxProgress, progress, indeterminate);
        builder.setOngoing(ongoing);
        builder.setShowWhen(false);
        builder.addAction(action);
        // Asks the system to show the notification at once when it backs a foreground service,
        // instead of letting the platform defer it.
        builder.setForegroundServiceBehavior(NotificationCompat.FOREGROUND_SERVICE_IMMEDIATE);
        return builder.build();
    }

    /**
     * Builds a PendingIntent that starts NotificationHandlerActivity with the given action. The
     * notification id and download id are added as extras only when non-null.
     */
    private final PendingIntent createPendingIntent(String action, Context context, java.lang.Integer notificationId, String downloadId) {
        Intent intent = new Intent(context, NotificationHandlerActivity.class);
        intent.setFlags(536870912);
        intent.setAction(action);
        if (notificationId != null) {
            intent.putExtra("com.bt.tve.otg.param.notification_id", notificationId.intValue());
        }
        if (downloadId != null) {
            intent.putExtra("com.bt.tve.otg.param.download_id", downloadId);
        }
        // The request code is the notification id, or 1 when it is null. Each notification id
        // therefore gets its own PendingIntent for a given action, and the summary always uses 1.
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
        stackBuilder.addNextIntent(intent);
        // The first flag is only set from API 23 on; the other one is always set.
        return stackBuilder.getPendingIntent(notificationId != null ? notificationId.intValue() : 1, (Build.VERSION.SDK_INT >= 23 ? 67108864 : 0) | 134217728);
    }
}
