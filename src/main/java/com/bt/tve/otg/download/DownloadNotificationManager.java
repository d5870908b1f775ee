package com.bt.tve.otg.download;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;

import com.bt.tve.otg.R;
import com.bt.tve.otg.TVEApplication;
import com.bt.tve.otg.model.DownloadDatabase;
import com.bt.tve.otg.model.DownloadItem2;

import java.util.concurrent.atomic.AtomicInteger;

import o.DownloadStatus;

/**
 * The notifications of the downloads, on the channel com.bt.tve.otg.download_channel: the
 * download service's progress, the downloads that finished (notification 1001, which opens the
 * downloaded tab) and those that failed or paused (2001, the queue tab; a resume takes it away, a
 * finished download the paused or stalled one). A tap goes through
 * NotificationHandlerActivity with the action SHOW_DOWNLOADS; the buttons go to
 * BTNotificationReceiver.
 */
public final class DownloadNotificationManager {
    public static final String TAG = DownloadNotificationManager.class.getSimpleName();
    private static final String CHANNEL_ID = "com.bt.tve.otg.download_channel";
    private static final String SHOW_DOWNLOADS = "com.bt.tve.otg.action.show_downloads";
    private static final String SHOW_DOWNLOAD_SETTINGS = "com.bt.tve.otg.download.action.SHOW_DOWNLOAD_SETTINGS";
    private static final String PAUSE_ALL = "com.bt.tve.otg.download.action.PAUSE_ALL";
    private static final String CLEAR = "com.bt.tve.otg.download.action.CLEAR";
    /** The handler of these notifications' taps (it asks isNotificationAction, handleNotificationClick) */
    private static final String NOTIFICATION_HANDLER = "o.NotificationHandlerActivity";
    private static final int GROUP_DOWNLOADED = 1001;
    private static final int GROUP_QUEUE = 2001;

    private static DownloadNotificationManager instance;
    private static final AtomicInteger lastNotificationId = new AtomicInteger(4001);
    private static DownloadItem2 downloadItem;
    /** The text of the queue's notification (2001) last shown */
    private int queueNotice;
    private final Context context;
    private final NotificationManager notificationManager;

    private DownloadNotificationManager(Context context) {
        this.context = context;
        this.notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public static synchronized DownloadNotificationManager getInstance() {
        if (instance == null) {
            instance = new DownloadNotificationManager(TVEApplication.getInstance());
        }
        return instance;
    }

    public NotificationManager getNotificationManager() {
        return notificationManager;
    }

    /** The actions that open the downloads (MainActivity, OfflineActivity). */
    public static boolean isDownloadAction(String action) {
        return SHOW_DOWNLOADS.equals(action) || SHOW_DOWNLOAD_SETTINGS.equals(action);
    }

    /** The actions of the notifications' taps (NotificationHandlerActivity). */
    public static boolean isNotificationAction(String action) {
        return isDownloadAction(action);
    }

    /** A new id for the download service's foreground notification. */
    public static int nextNotificationId() {
        return lastNotificationId.incrementAndGet();
    }

    /** The download that the progress notification shows. */
    public static void setDownloadItem(DownloadItem2 item) {
        downloadItem = item;
    }

    public static NotificationCompat.Builder createBuilder(DownloadItem2 item) {
        Context context = getInstance().context;
        return new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.download_network)
                .setContentTitle(item.mTitle)
                .setContentText(context.getString(R.string.notification_downloading))
                .setOnlyAlertOnce(true);
    }

    /** Opens the downloads, at the queue unless the group is that of the finished downloads. */
    public static PendingIntent createContentIntent(int notificationId, int requestCode, DownloadItem2 item) {
        Context context = getInstance().context;
        Intent intent = new Intent(SHOW_DOWNLOADS);
        intent.setClassName(context, NOTIFICATION_HANDLER);
        intent.putExtra("com.bt.tve.otg.param.notification_id", notificationId);
        intent.putExtra("group_id", requestCode);
        intent.putExtra("extra_download_current_item", item);
        return PendingIntent.getActivity(context, notificationId, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /** A button's intent to BTNotificationReceiver, with the download it shows. */
    public static PendingIntent createActionIntent(int notificationId, int requestCode, String action) {
        Context context = getInstance().context;
        Intent intent = new Intent(context, BTNotificationReceiver.class);
        intent.setAction(action);
        intent.putExtra("notification_id", notificationId);
        intent.putExtra("group_id", requestCode);
        intent.putExtra("download_item", downloadItem == null ? null : downloadItem.mId);
        return PendingIntent.getBroadcast(context, requestCode, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    public static CharSequence getActionLabel(String action) {
        Context context = getInstance().context;
        return PAUSE_ALL.equals(action) ? context.getString(R.string.notification_pause_all)
                : context.getString(R.string.notification_clear);
    }

    public static NotificationCompat.Action createAction(DownloadItem2 item, int notificationId, int requestCode,
                                                         String action) {
        setDownloadItem(item);
        return new NotificationCompat.Action.Builder(R.drawable.download_network, getActionLabel(action),
                createActionIntent(notificationId, requestCode, action)).build();
    }

    /** The foreground notification of the download, at its progress in percent. */
    public void updateProgress(DownloadItem2 item, int notificationId, int progress) {
        if (item == null) {
            return;
        }
        NotificationCompat.Builder builder = createBuilder(item)
                .setContentIntent(createContentIntent(notificationId, GROUP_QUEUE, item))
                .setOngoing(true)
                .setProgress(100, progress, false)
                .addAction(createAction(item, notificationId, GROUP_QUEUE, PAUSE_ALL));
        notificationManager.notify(notificationId, builder.build());
    }

    /** The foreground notification of the download, shown anew. */
    public void updateNotification(DownloadItem2 item, int notificationId) {
        setDownloadItem(item);
        updateProgress(item, notificationId, 0);
    }

    /** Downloads held back (no Wi-Fi, no mobile downloads): the queue's notification says so. */
    public static void updateNotification() {
        getInstance().notifyGroup(GROUP_QUEUE, R.string.notification_download_stalled, downloadItem);
    }

    /** The user paused the downloads from the notification. */
    public static void onItemPaused(String itemId) {
        getInstance().notifyGroup(GROUP_QUEUE, R.string.notification_paused, downloadItem);
    }

    /** A download that ended: downloaded ones in 1001, failed ones in 2001. */
    public void onStateChanged(String downloadId, DownloadStatus status, String errorCode) {
        if (status == DownloadStatus.DOWNLOADED) {
            // the progress notification no longer shows it
            if (downloadItem != null && downloadId.equals(downloadItem.mId)) {
                downloadItem = null;
            }
            // the downloads go on: "Downloads paused" (or stalled) goes, a failure's notice stays
            if (queueNotice != R.string.notification_failed) {
                cancelNotification(GROUP_QUEUE);
            }
            notifyGroup(GROUP_DOWNLOADED, R.string.notification_downloaded, DownloadDatabase.getRecord(downloadId));
        } else if (status == DownloadStatus.FAILED) {
            notifyGroup(GROUP_QUEUE, R.string.notification_failed, DownloadDatabase.getRecord(downloadId));
        }
    }

    private void notifyGroup(int groupId, int textId, DownloadItem2 item) {
        if (groupId == GROUP_QUEUE) {
            queueNotice = textId;
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.download_network)
                .setContentTitle(context.getString(textId))
                .setAutoCancel(true)
                .setContentIntent(createContentIntent(groupId, groupId, item))
                .setDeleteIntent(createActionIntent(groupId, groupId, CLEAR));
        if (item != null) {
            builder.setContentText(item.mTitle);
        }
        notificationManager.notify(groupId, builder.build());
    }

    public void cancelNotification(int notificationId) {
        notificationManager.cancel(notificationId);
    }

    /** Swiped away or acted on. */
    public void clearNotification(int groupId, int notificationId) {
        notificationManager.cancel(notificationId);
    }

    /** Tapped: the downloads open, so the group's notification goes. */
    public void handleNotificationClick(int groupId, int notificationId) {
        notificationManager.cancel(groupId);
        notificationManager.cancel(notificationId);
    }
}
