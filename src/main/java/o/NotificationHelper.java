/*
 * Builds, posts, refreshes and cancels the recording notifications, sending them to a sync channel
 * or an error channel that are created on first use on API 26 and later. Every tap action is a
 * PendingIntent from createPendingIntent, which routes one action to IgnoreNotificationActivity
 * and all others to NotificationHandlerActivity, tagging the intent with the notification id.
 * buildNotification can store a priority value in a notification's extras, and
 * getNotificationPriority reads it back from the active play-error notification. The class holds
 * no state, is reached through INSTANCE, and most helpers are static.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.content.pm.PackageManager;
import android.service.notification.StatusBarNotification;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.app.TaskStackBuilder;
import androidx.core.content.ContextCompat;

import com.bt.tve.otg.R;

import com.bt.tv.common.reporting.Log;

import java.util.Iterator;
import java.util.List;

public final class NotificationHelper {

    private static final String TAG = "YVNotificationHelper";

    /**
     * Channel ids; createChannels registers both together, each with its own importance level.
     */
    static final String NOTIFICATION_CHANNEL_ID_RECORDING = "Recordings";
    static final String NOTIFICATION_CHANNEL_ID_ERROR = "RecordingErrors";

    /**
     * buildNotification writes this same key as a literal string, so the two must change together.
     */
    static final String EXTRA_KEY_NOTIFICATION_PRIORITY = "yv_notification_priority";

    /**
     * These ids double as PendingIntent request codes in createPendingIntent, keeping each
     * notification's intent distinct.
     */
    private static final int NOTIFICATION_ID_RECORDING_SYNC = 1001;
    private static final int NOTIFICATION_ID_RECORDING_STATUS = 1002;
    private static final int NOTIFICATION_ID_RECORDING_PLAY_ERROR = 1003;

    public static final NotificationHelper INSTANCE = new NotificationHelper();

    private NotificationHelper() {
    }

    public final Notification buildRecordingsNotification(Context context) {
        Intrinsics.checkNotNullParameter(context, "");
        createChannels(context);
        // Mask 144 is 0x80 | 0x10, so priority becomes -1 and the action list null, while the
        // text, ongoing true and autoCancel false are used as passed.
        return buildNotification(NOTIFICATION_CHANNEL_ID_RECORDING, context,
                "Synchronising with your TV Box",
                createPendingIntent("com.bt.tve.otg.action.youview_recording_history", context,
                        NOTIFICATION_ID_RECORDING_SYNC, null),
                null, true, false, 0, 144);
    }

    /**
     * The sync notification is left in place; only the status and play-error notifications are
     * removed.
     */
    public static void cancelNotifications(Context context) {
        Intrinsics.checkNotNullParameter(context, "");
        NotificationManagerCompat manager = NotificationManagerCompat.from(context);
        manager.cancel(NOTIFICATION_ID_RECORDING_PLAY_ERROR);
        manager.cancel(NOTIFICATION_ID_RECORDING_STATUS);
    }

    public static int getNotificationPriority(Context context) {
        Intrinsics.checkNotNullParameter(context, "");
        Object found = null;
        Iterable notifications = NotificationManagerCompat.from(context).getActiveNotifications();
        Intrinsics.checkNotNullExpressionValue(notifications, "");
        // Takes the first active notification with the play-error id; if there is none, found
        // stays null.
        for (Object next : notifications) {
            if (((StatusBarNotification) next).getId() == NOTIFICATION_ID_RECORDING_PLAY_ERROR) {
                found = next;
                break;
            }
        }
        StatusBarNotification statusBarNotification = (StatusBarNotification) found;
        if (!(statusBarNotification == null || statusBarNotification.getNotification() == null || statusBarNotification.getNotification().extras == null)) {
            // Bundle.getInt yields 0 when the key is absent, so a play-error notification built
            // without a priority reports 0, not -1.
            return statusBarNotification.getNotification().extras.getInt(EXTRA_KEY_NOTIFICATION_PRIORITY);
        }
        // -1 means there is no active play-error notification or it has no extras to read.
        return -1;
    }

    /**
     * Always uses the status id, so every status intent shares one request code.
     */
    public static PendingIntent createStatusPendingIntent(NotificationHelper notificationHelper, String action, Context context) {
        return notificationHelper.createPendingIntent(action, context, NOTIFICATION_ID_RECORDING_STATUS, null);
    }

    /**
     * Request code notificationId keeps PendingIntents for different notification ids apart; the error text is
     * attached only when non-empty.
     */
    public final PendingIntent createPendingIntent(String action, Context context, int notificationId, String errorText) {
        Intent intent;
        // Only the exact ignore action goes to IgnoreNotificationActivity; any other action, null
        // included, goes to NotificationHandlerActivity.
        if (Intrinsics.areEqual((Object) action, (Object) "com.bt.tve.otg.action.youview_ignore")) {
            intent = new Intent(context, IgnoreNotificationActivity.class);
        } else {
            intent = new Intent(context, NotificationHandlerActivity.class);
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setAction(action);
        intent.putExtra("com.bt.tve.otg.param.notification_id", notificationId);
        CharSequence charSequence = errorText;
        // Null and empty error text both leave the error extra off the intent.
        if (charSequence != null && charSequence.length() != 0) {
            intent.putExtra("com.bt.tve.otg.param.youview_error", errorText);
        }
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
        stackBuilder.addNextIntent(intent);
        // notificationId is the request code, and the flags depend on the API level.
        return stackBuilder.getPendingIntent(notificationId, getPendingIntentFlags());
    }

    private static void createChannels(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManagerCompat instance = NotificationManagerCompat.from(context);
            Intrinsics.checkNotNullExpressionValue(instance, "");
            // Both channels are created when either is missing; creating a channel that already
            // exists does not change its importance.
            if (instance.getNotificationChannel(NOTIFICATION_CHANNEL_ID_RECORDING) == null || instance.getNotificationChannel(NOTIFICATION_CHANNEL_ID_ERROR) == null) {
                CharSequence charSequence = "Recording Sync";
                instance.createNotificationChannel(new NotificationChannel(NOTIFICATION_CHANNEL_ID_RECORDING, charSequence, 2));
                CharSequence charSequence2 = "Recording Errors";
                instance.createNotificationChannel(new NotificationChannel(NOTIFICATION_CHANNEL_ID_ERROR, charSequence2, 4));
            }
        }
    }

    public static void showNotification(Context context, int id, Notification notification) {
        // Without POST_NOTIFICATIONS granted the notification is dropped with a debug log, and
        // channels are ensured only on the posting path.
        if (ContextCompat.checkSelfPermission(context, "android.permission.POST_NOTIFICATIONS") == PackageManager.PERMISSION_GRANTED) {
            createChannels(context);
            NotificationManagerCompat.from(context).notify(id, notification);
            return;
        }
        Log.d(TAG, "Not showing notification because of missing permission");
    }

    public static void updateRecordingsNotification(Context context, Integer num) {
        Intrinsics.checkNotNullParameter(context, "");
        Object found;
        // Refreshes only for the sync id, only with permission granted, and only when that
        // notification is already showing, so it never posts a new one.
        if (num != null && num.intValue() == NOTIFICATION_ID_RECORDING_SYNC && ContextCompat.checkSelfPermission(context, "android.permission.POST_NOTIFICATIONS") == PackageManager.PERMISSION_GRANTED) {
            Iterable notifications = NotificationManagerCompat.from(context).getActiveNotifications();
            Intrinsics.checkNotNullExpressionValue(notifications, "");
            Iterator it = notifications.iterator();
            while (true) {
                if (it.hasNext()) {
                    found = it.next();
                    // 1001 is the sync notification id.
                    if (((StatusBarNotification) found).getId() == 1001) {
                        break;
                    }
                } else {
                    found = null;
                    break;
                }
            }
            StatusBarNotification sbn = (StatusBarNotification) found;
            if (sbn != null) {
                // Notifying again with the same id replaces the shown notification with a freshly
                // built one.
                NotificationManagerCompat.from(context).notify(1001, INSTANCE.buildRecordingsNotification(context));
            }
        }
    }

    /**
     * Only the bits tested below are read; channelId, context and pendingIntent are always used as
     * given.
     */
    public static Notification buildNotification(String channelId, Context context, String text, PendingIntent pendingIntent, List list, boolean ongoing, boolean autoCancel, int priority, int mask) {
        // Each set bit of mask replaces the matching optional argument with its default value.
        if ((mask & 4) != 0) {
            text = null;
        }
        if ((mask & 0x10) != 0) {
            list = null;
        }
        if ((mask & 0x20) != 0) {
            ongoing = false;
        }
        if ((mask & 0x40) != 0) {
            autoCancel = true;
        }
        if ((mask & 0x80) != 0) {
            priority = -1;
        }
        // The title is fixed; text may be null, as it is when mask bit 4 is set.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context.getApplicationContext(), channelId).setVisibility(1)
                .setSmallIcon(R.drawable.ic_notification_eeos)
                .setContentTitle((CharSequence) "Acme TV Recordings").setContentText((CharSequence) text)
                .setContentIntent(pendingIntent).setOngoing(ongoing).setAutoCancel(autoCancel);
        Intrinsics.checkNotNullExpressionValue(builder, "");
        // Example: priority 2 is stored under the priority key and the builder priority is raised;
        // -1, whether passed or forced by bit 0x80, skips both.
        if (priority != -1) {
            Bundle bundle = new Bundle();
            bundle.putInt("yv_notification_priority", priority);
            builder.setExtras(bundle);
            builder.setPriority(1);
        }
        if (list != null) {
            // The raw list is cast per element, so any entry that is not a
            // NotificationCompat.Action throws ClassCastException.
            for (NotificationCompat.Action action : (List<NotificationCompat.Action>) list) {
                builder.addAction(action);
            }
        }
        Notification notification = builder.build();
        Intrinsics.checkNotNullExpressionValue(notification, "");
        return notification;
    }

    public static int getPendingIntentFlags() {
        // API 23 and later get a different flag set than older releases; every PendingIntent built
        // here uses the result.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? 201326592 : 134217728;
    }
}
