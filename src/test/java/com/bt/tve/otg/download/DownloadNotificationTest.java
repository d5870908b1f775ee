package com.bt.tve.otg.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bt.tve.otg.AppExtraDetector;
import com.bt.tve.otg.Jni;
import com.bt.tve.otg.LaunchScreen;
import com.bt.tve.otg.MainActivity;
import com.bt.tve.otg.NativeBackendTestBase;
import com.bt.tve.otg.OfflineActivity;
import com.bt.tve.otg.PlayServicesLocation;
import com.bt.tve.otg.R;
import com.bt.tve.otg.StartupActivity;
import com.bt.tve.otg.drm.DownloadDelegate;
import com.bt.tve.otg.location.LocationChecker;
import com.bt.tve.otg.util.AppState;
import com.bt.tve.otg.util.ConnectivityUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

import java.net.ServerSocket;
import java.net.URI;

import app.DownloadItem;
import core.StartupManager;
import com.bt.tve.otg.util.GsonParser;

import o.NotificationHandlerActivity;
import o.OfflinePlaybackTest;

/**
 * Notification taps and actions: once the download service has finished the last download, its
 * progress notification goes and "Download complete" shows; its tap opens the downloaded tab through the
 * handler, in a main screen that starts cold or, with the network gone, in the offline screen, and its CLEAR action
 * removes it. A download's "Pause all" leaves no ongoing notification, and the download does not complete: it stays
 * paused, as My TV's row and the queue screen that "Downloads paused" opens read, until either's control resumes it;
 * "Downloads paused" goes with the resume and stays gone when the download completes. Pause all tapped while the
 * service's task list waits for its location check starts nothing.
 */
public class DownloadNotificationTest extends NativeBackendTestBase {

    @Test
    public void aFinishedDownloadsNotificationOpensTheDownloadedTabOnlineAndOfflineAndItsClearActionRemovesIt() throws Exception {
        initDevice("Tab 10");
        Jni.bt_get_app_config(new StringBuilder());
        locateInLondon();
        DownloadsListTest.secureDevice();
        assertEquals(0, Jni.bttv_download_queue("Film", "", "Synopsis", "/img/film-1", "film-1", "PROGRAM", null, null,
                0, 0, "Channel One", "Drama", "12", "", 6, backend.url() + "/media/brand-2-s1-e1/manifest.mpd", "",
                "2030-01-01", 2, 1, "product", "offer", 0, 0, 0, 1, "en", new StringBuilder()));
        // past the other version's download service, the service downloads it (the app's screen open, as its location
        // check asks)
        shadowOf((Application) app).getNextStartedService();
        Robolectric.buildActivity(MainActivity.class).setup();
        ServiceController<TVEDownloaderService> downloader = Robolectric.buildService(TVEDownloaderService.class,
                shadowOf((Application) app).getNextStartedService()).create().startCommand(0, 1);
        for (int i = 0; i < 40 && !DownloadsListTest.record("film-1").getString("state").equals("DOWNLOADED"); i++) {
            DownloadsListTest.settle();
        }
        // the core starts the service again, which finds nothing left to download: its progress notification goes
        assertEquals(TVEDownloaderService.class.getName(), shadowOf((Application) app).getNextStartedService().getComponent().getClassName());
        downloader.startCommand(0, 2);
        DownloadsListTest.settle();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertTrue(shadowOf(manager).getAllNotifications().stream().noneMatch(n -> (n.flags & Notification.FLAG_ONGOING_EVENT) != 0));
        Notification shown = shadowOf(manager).getNotification(1001);
        assertEquals("Film", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        // the tap goes to the handler under the names it reads (its hidden-string check stops it here,
        // and it hands the action and the id on to the main screen)
        Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(NotificationHandlerActivity.class.getName(), tap.getComponent().getClassName());
        assertTrue(NotificationHandlerActivity.Companion.isNotificationAction(tap.getAction()));
        assertEquals(1001, tap.getIntExtra("com.bt.tve.otg.param.notification_id", -1));
        DownloadItem download = GsonParser.fromJson(DownloadsListTest.record("film-1").toString(), DownloadItem.class);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, new Intent(tap.getAction())
                .putExtra("com.bt.tve.otg.param.notification_id", 1001).putExtra("extra_download_current_item", download)).setup();
        for (int i = 0; i < 100 && !(main.get().getSupportFragmentManager().findFragmentByTag("MainFragment")
                instanceof DownloadsFragment); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Fragment top = main.get().getSupportFragmentManager().findFragmentByTag("MainFragment");
        assertTrue(String.valueOf(top), top instanceof DownloadsFragment);
        // on the downloaded tab, with the film
        for (int i = 0; i < 40 && (((DownloadsFragment) top).getItems() == null || ((DownloadsFragment) top).getItems().isEmpty()); i++) {
            DownloadsListTest.settle();
        }
        assertEquals("film-1", ((DownloadsFragment) top).getItems().get(0).mId);

        // with the network gone, the handler's openDownloadItem hands the same tap to the start-up, whose check
        // (the main screen still open) sends it on to the offline screen: the downloaded tab, with the film
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        ConnectivityUtils.init(app);
        assertEquals(StartupManager.LoadResult.LAUNCH_OFFLINE, new StartupManager(app)
                .checkCanContinue(new StartupActivity(), ConnectivityUtils.getInstance()).getValue());
        OfflineActivity offline = Robolectric.buildActivity(OfflineActivity.class, new Intent(app, OfflineActivity.class)
                .setAction(tap.getAction()).putExtra("com.bt.tve.otg.param.notification_id", 1001)
                .putExtra("extra_download_current_item", download)).setup().get();
        DownloadsListTest.settle();
        assertEquals("Downloaded (1)", ((TextView) offline.findViewById(R.id.channel_tab_btn_one)).getText().toString());
        assertEquals("film-1", ((DownloadsFragment) offline.getSupportFragmentManager()
                .findFragmentById(R.id.download_fragment_container)).getItems().get(0).mId);

        // swiped away: the CLEAR action goes to the receiver, which removes the notification
        Intent clear = shadowOf(shown.deleteIntent).getSavedIntent();
        new BTNotificationReceiver().onReceive(app, clear);
        assertEquals(null, shadowOf(manager).getNotification(1001));
    }

    @Test
    public void pauseAllWhileADownloadRunsLeavesNoOngoingNotification() throws Exception {
        LaunchScreen.setUpDevice(app);
        LaunchScreen.pastStateCheck((Application) app);
        initDevice("Tab 10");
        Jni.bt_get_app_config(new StringBuilder());
        AppState.getInstance().initialised = true;
        locateInLondon();
        DownloadsListTest.secureDevice();
        // a content whose server has not answered yet: the download runs until it is paused
        try (ServerSocket slow = new ServerSocket(0)) {
            String content = "http://localhost:" + slow.getLocalPort() + "/media/film-1/manifest.mpd";
            assertEquals(0, Jni.bttv_download_queue("Film", "", "Synopsis", "/img/film-1", "film-1", "PROGRAM", null, null,
                    0, 0, "Channel One", "Drama", "12", "", 6, content, "", "2030-01-01", 2, 1, "product", "offer", 0, 0, 0,
                    1, "en", new StringBuilder()));
            shadowOf((Application) app).getNextStartedService();
            // the other version's download service resumes its download manager (as in DownloadsListTest)
            o.DownloadServiceConfiguration.INSTANCE.getDownloadManager(app).resumeDownloads();
            MainActivity screen = Robolectric.buildActivity(MainActivity.class).setup().get();
            ServiceController<TVEDownloaderService> service = Robolectric.buildService(TVEDownloaderService.class,
                    shadowOf((Application) app).getNextStartedService()).create().startCommand(0, 1);
            NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
            Notification progress = null;
            for (int i = 0; i < 40 && progress == null; i++) {
                DownloadsListTest.settle();
                progress = shadowOf(manager).getAllNotifications().stream()
                        .filter(n -> (n.flags & Notification.FLAG_ONGOING_EVENT) != 0).findFirst().orElse(null);
            }
            // online, it reads as downloading
            assertEquals("Downloading", progress.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
            assertEquals("Pause all", progress.actions[0].title.toString());
            new BTNotificationReceiver().onReceive(app, shadowOf(progress.actions[0].actionIntent).getSavedIntent());
            // the agent's progress and end that come after the pause: the download stays paused
            DownloadDelegate.whenReady(delegate -> delegate.onDownloadProgress(URI.create(content), 50, 100));
            DownloadDelegate.whenReady(delegate -> delegate.onDownloadComplete(URI.create(content), 100));
            DownloadsListTest.settle();
            assertEquals(null, shadowOf(manager).getNotification(1001));
            assertEquals("Downloads paused", shadowOf(manager).getNotification(2001).extras
                    .getCharSequence(Notification.EXTRA_TITLE).toString());
            assertTrue(shadowOf(manager).getAllNotifications().stream().noneMatch(n -> (n.flags & Notification.FLAG_ONGOING_EVENT) != 0));
            // the service's next task list starts nothing, and My TV's row reads it paused
            service.startCommand(0, 2);
            DownloadsListTest.settle();
            assertTrue(shadowOf(manager).getAllNotifications().stream().noneMatch(n -> (n.flags & Notification.FLAG_ONGOING_EVENT) != 0));
            Fragment list = myTv(screen).getChildFragmentManager().findFragmentById(R.id.content_area);
            OfflinePlaybackTest.pastOnCreate(list, screen.findViewById(R.id.content_area));
            RecyclerView rows = DownloadsListTest.shown(screen.findViewById(R.id.download_list), 1);
            assertEquals("Paused", ((TextView) rows.getChildAt(0).findViewById(R.id.download_status)).getText().toString());
            // its control resumes it: the service, started again, downloads it
            rows.getChildAt(0).findViewById(R.id.download_button).performClick();
            DownloadsListTest.settle();
            assertEquals(null, shadowOf(manager).getNotification(2001));
            service.withIntent(shadowOf((Application) app).getNextStartedService()).startCommand(0, 3);
            for (int i = 0; i < 40 && shadowOf(manager).getAllNotifications().stream().noneMatch(n -> (n.flags & Notification.FLAG_ONGOING_EVENT) != 0); i++) {
                DownloadsListTest.settle();
            }
            assertTrue(shadowOf(manager).getAllNotifications().stream().anyMatch(n -> (n.flags & Notification.FLAG_ONGOING_EVENT) != 0));
            // paused again, it reads Paused on the queue screen that "Downloads paused" opens, whose control resumes it
            progress = shadowOf(manager).getAllNotifications().stream()
                    .filter(n -> (n.flags & Notification.FLAG_ONGOING_EVENT) != 0).findFirst().get();
            new BTNotificationReceiver().onReceive(app, shadowOf(progress.actions[0].actionIntent).getSavedIntent());
            DownloadsListTest.settle();
            Intent tap = shadowOf(shadowOf(manager).getNotification(2001).contentIntent).getSavedIntent();
            DownloadItem download = GsonParser.fromJson(DownloadsListTest.record("film-1").toString(), DownloadItem.class);
            MainActivity queue = Robolectric.buildActivity(MainActivity.class, new Intent(tap.getAction())
                    .putExtra("com.bt.tve.otg.param.notification_id", 2001).putExtra("extra_download_current_item", download)).setup().get();
            for (int i = 0; i < 100 && (queue.findViewById(R.id.recyclerview) == null
                    || ((RecyclerView) queue.findViewById(R.id.recyclerview)).getChildCount() == 0); i++) {
                DownloadsListTest.settle();
            }
            RecyclerView queued = queue.findViewById(R.id.recyclerview);
            assertEquals("Paused", ((TextView) queued.findViewById(R.id.text_download_status)).getText().toString());
            queued.findViewById(R.id.icon_main_action).performClick();
            DownloadsListTest.settle();
            service.withIntent(shadowOf((Application) app).getNextStartedService()).startCommand(0, 4);
            for (int i = 0; i < 40 && shadowOf(manager).getAllNotifications().stream().noneMatch(n -> (n.flags & Notification.FLAG_ONGOING_EVENT) != 0); i++) {
                DownloadsListTest.settle();
            }
            assertTrue(shadowOf(manager).getAllNotifications().stream().anyMatch(n -> (n.flags & Notification.FLAG_ONGOING_EVENT) != 0));
            // it completes: "Download complete" shows, and "Downloads paused" stays gone
            DownloadDelegate.whenReady(delegate -> delegate.onDownloadComplete(URI.create(content), 100));
            for (int i = 0; i < 40 && shadowOf(manager).getNotification(1001) == null; i++) {
                DownloadsListTest.settle();
            }
            assertEquals("Download complete", shadowOf(manager).getNotification(1001).extras
                    .getCharSequence(Notification.EXTRA_TITLE).toString());
            assertEquals(null, shadowOf(manager).getNotification(2001));
            OfflinePlaybackTest.perform(list, "performPause", "performStop", "performDestroyView");
        }
        DownloadsListTest.settle();
    }

    /**
     * Pause all tapped while the service's next task list waits for its location check (the location service holds
     * its answer until the test releases it): the check's pass starts nothing, and the agent's end that comes after is
     * not told (no "Download complete").
     */
    @Test
    public void pauseAllWhileTheLocationCheckRunsStartsNoDownload() throws Exception {
        initDevice("Tab 10");
        Jni.bt_get_app_config(new StringBuilder());
        locateInLondon();
        DownloadsListTest.secureDevice();
        try (ServerSocket slow = new ServerSocket(0)) {
            String content = "http://localhost:" + slow.getLocalPort() + "/media/film-1/manifest.mpd";
            ServiceController<TVEDownloaderService> service = DownloadsListTest.downloadFilm(null, "film-1", content);
            Notification progress = DownloadsListTest.ongoing();
            // the service's next task list, held for its location check, whose location has no answer yet
            PlayServicesLocation.holdLastLocation();
            service.startCommand(0, 2);
            for (int i = 0; i < 100 && PlayServicesLocation.heldRequests() == 0; i++) {
                DownloadsListTest.settle();
            }
            assertTrue("the check asks for the location", PlayServicesLocation.heldRequests() > 0);
            assertTrue(!LocationChecker.getInstance().resultDelivered);
            new BTNotificationReceiver().onReceive(app, shadowOf(progress.actions[0].actionIntent).getSavedIntent());
            PlayServicesLocation.releaseLastLocation();
            for (int i = 0; i < 40 && !LocationChecker.getInstance().resultDelivered; i++) {
                DownloadsListTest.settle();
            }
            assertTrue("the check passes", LocationChecker.getInstance().resultDelivered);
            DownloadDelegate.whenReady(delegate -> delegate.onDownloadComplete(URI.create(content), 100));
            DownloadsListTest.settle();
            NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
            assertEquals(null, shadowOf(manager).getNotification(1001));
            assertEquals("DOWNLOADING", DownloadsListTest.record("film-1").getString("state"));
        } finally {
            PlayServicesLocation.releaseLastLocation();
            // as in a new process
            AppExtraDetector.resumeAll();
        }
    }
}
