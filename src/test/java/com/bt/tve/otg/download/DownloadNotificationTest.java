package com.bt.tve.otg.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.bt.tve.otg.Jni;
import com.bt.tve.otg.MainActivity;
import com.bt.tve.otg.NativeBackendTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import o.DownloadStatus;
import o.NotificationHandlerActivity;

/**
 * Notification taps and actions (job 12): a finished download's notification opens the downloads
 * through the handler, in a main screen that starts cold, and its CLEAR action removes it.
 */
public class DownloadNotificationTest extends NativeBackendTestBase {

    @Test
    public void aDownloadNotificationsTapOpensTheDownloadsAndItsClearActionRemovesIt() throws Exception {
        initDevice("Tab 10");
        Jni.bt_get_app_config(new StringBuilder());
        DownloadNotificationManager.getInstance().onStateChanged("film-1", DownloadStatus.DOWNLOADED, "");
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification shown = shadowOf(manager).getNotification(1001);

        // the tap goes to the handler under the names it reads (its hidden-string check stops it here,
        // and it hands the action and the id on to the main screen)
        Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(NotificationHandlerActivity.class.getName(), tap.getComponent().getClassName());
        assertTrue(NotificationHandlerActivity.Companion.isNotificationAction(tap.getAction()));
        assertEquals(1001, tap.getIntExtra("com.bt.tve.otg.param.notification_id", -1));
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class,
                new Intent(tap.getAction()).putExtra("com.bt.tve.otg.param.notification_id", 1001)).setup();
        for (int i = 0; i < 100 && !(main.get().getSupportFragmentManager().findFragmentByTag("MainFragment")
                instanceof DownloadsFragment); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Fragment top = main.get().getSupportFragmentManager().findFragmentByTag("MainFragment");
        assertTrue(String.valueOf(top), top instanceof DownloadsFragment);

        // swiped away: the CLEAR action goes to the receiver, which removes the notification
        Intent clear = shadowOf(shown.deleteIntent).getSavedIntent();
        new BTNotificationReceiver().onReceive(app, clear);
        assertEquals(null, shadowOf(manager).getNotification(1001));
    }
}
