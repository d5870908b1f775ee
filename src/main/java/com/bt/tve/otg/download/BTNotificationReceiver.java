/*
 * Handles the actions sent from download notifications. A pause action pauses all downloads, marks
 * the named item as paused and stops the downloader's foreground service. A clear action is only
 * logged. For every intent that has an action, the notification identified by its group and
 * notification IDs is then cleared and the system dialogs are closed.
 */
package com.bt.tve.otg.download;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.bt.tve.otg.AppExtraDetector;
import com.bt.tv.common.reporting.Log;

public class BTNotificationReceiver extends BroadcastReceiver {
    private static final String TAG = BTNotificationReceiver.class.getSimpleName();

    @Override
    public void onReceive(Context context, Intent intent) {
        final String action = intent.getAction();
        // Without an action, nothing is cleared or closed.
        if (action == null) {
            return;
        }

        // Missing IDs default to 0, and clearNotification then receives that value.
        final int notificationId = intent.getIntExtra("notification_id", 0);
        final int groupId = intent.getIntExtra("group_id", 0);

        switch (action) {
            case "com.bt.tve.otg.download.action.PAUSE_ALL":

                //Pausing all tasks
                String itemId = intent.getStringExtra("download_item");
                if (!TextUtils.isEmpty(itemId)) {
                    new AppExtraDetector();
                    AppExtraDetector.pauseAll();
                    DownloadNotificationManager.getInstance();
                    DownloadNotificationManager.onItemPaused(itemId);
                }
                // Runs even when no item ID is given, in which case nothing is paused.
                TVEDownloaderService.stopForegroundService();
                break;
            case "com.bt.tve.otg.download.action.CLEAR":
                Log.e(TAG, "Notification cleared from the tray - " + String.valueOf(groupId));
                break;
            default:
                break;
        }

        DownloadNotificationManager.getInstance().clearNotification(groupId, notificationId);

        //Hiding the notification shade if visible
        context.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
    }
}
