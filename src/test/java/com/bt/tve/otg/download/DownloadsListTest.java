package com.bt.tve.otg.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.bt.tve.otg.Jni;
import com.bt.tve.otg.LaunchScreen;
import com.bt.tve.otg.LoginActivity;
import com.bt.tve.otg.MainActivity;
import com.bt.tve.otg.NativeBackendTestBase;
import com.bt.tve.otg.R;
import com.bt.tve.otg.login.LoginRepository;
import com.bt.tve.otg.model.DownloadItem2;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;

import androidx.fragment.app.Fragment;
import android.view.ViewGroup;
import app.AssetDetailsFragment;
import app.DownloadButton;
import app.DownloadPackshotView;
import app.PackshotCache;
import com.bt.tve.otg.util.AppState;
import o.OfflinePlaybackTest;
import o.SwipeToDeleteFragment;
import backend.BackendStandIn;
import com.obmelia.drmagent.DRMAgent;
import com.obmelia.drmagent.SecureDeviceCheckCallback;
import com.obmelia.drmagent.SecureDeviceResult;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import model.BrandItem;
import o.BrandAsyncTask;
import o.ConnectivityProvider;
import o.TrackerEvent;

/**
 * Downloads: signed out, a row's download control asks for the sign-in; two episodes queued
 * from their rows' download controls, downloaded by the download service with their progress (the failure's
 * notice stays when the other completes); one that fails is retried from the queue list, one is deleted; one paused
 * on the queue list stays paused until its control resumes it. On mobile data, with "Don't download over mobile data"
 * on, a download's control shows the mobile-data dialogs.
 */
public class DownloadsListTest extends NativeBackendTestBase implements BrandAsyncTask.Callback {
    private BrandItem brand;

    static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    static JSONObject tasks() throws Exception {
        StringBuilder out = new StringBuilder();
        assertEquals(0, Jni.bttv_download_check_for_tasks(out));
        return new JSONObject(out.toString());
    }

    public static JSONObject record(String id) throws Exception {
        StringBuilder out = new StringBuilder();
        assertEquals(0, Jni.bttv_download_get_by_id(id, out));
        return new JSONObject(out.toString());
    }

    @Test
    public void episodesQueuedFromTheirControlsDownloadAndAFailedOneIsRetried() throws Exception {
        initDevice("Tab 10");
        assertEquals(0, Jni.bt_get_app_config(new StringBuilder()));
        // signed out, as a fresh install is (the login state outlives a test)
        LoginRepository.updateLoginType(LoginRepository.LoginType.NOT_LOGGED_IN, "test");
        locateInLondon();
        // the brand's page, opened on series 1 (its fragment stops at its hidden-string check)
        BrandAsyncTask load = new BrandAsyncTask(this, "brand-1", null, "home");
        load.setExecutor(TrackerEvent.ExecutorType.DEFAULT);
        while (brand == null) {
            settle();
        }
        secureDevice();
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        Activity main = screen.get();
        // signed out, the control asks for the sign-in first, which the user gives
        row(main, 0).findViewById(R.id.text_action_download).performClick();
        settle();
        Intent signIn = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), signIn.getComponent().getClassName());
        assertEquals("Sign in to download", ShadowToast.getTextOfLatestToast());
        screen.pause();
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class, signIn).setup();
        ((EditText) login.get().findViewById(R.id.login_username)).setText("viewer@example.com");
        ((EditText) login.get().findViewById(R.id.login_password)).setText("watch-tv-1");
        login.get().findViewById(R.id.login_button).performClick();
        for (int i = 0; i < 20 && !LoginRepository.isLoggedIn(); i++) {
            settle();
        }
        login.pause().stop().destroy();
        screen.resume();
        // the first episode is queued; the download service starts on it while the backend cannot be reached: it fails
        queueFromRow(main, 0);
        int port = Integer.parseInt(backend.url().replaceAll(".*:", ""));
        backend.stop();
        // past the other version's download service, whose requirements the application's start set
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(TVEDownloaderService.class.getName(), service.getComponent().getClassName());
        ServiceController<TVEDownloaderService> downloader = Robolectric.buildService(TVEDownloaderService.class, service);
        downloader.create().startCommand(0, 1);
        settle();
        assertEquals("N001", record("brand-1-s1-e1").getString("errorCode"));
        backend = BackendStandIn.start(port);
        // the second is queued and downloaded, with the service's progress
        queueFromRow(main, 1);
        downloader.startCommand(0, 2);
        for (int i = 0; i < 20 && !record("brand-1-s1-e2").getString("state").equals("DOWNLOADED"); i++) {
            settle();
        }
        assertEquals("DOWNLOADED", record("brand-1-s1-e2").getString("state"));
        // under its show's title, with its own
        assertEquals("Harbour Lights", record("brand-1-s1-e2").getString("title"));
        // the service's progress notification
        assertTrue(shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications()
                .stream().anyMatch(shown -> shown.extras.getInt(Notification.EXTRA_PROGRESS) == 100));
        // its completion leaves the first one's failure notice in the tray
        assertEquals("Download failed", shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getNotification(2001).extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        // whose tap opens the failed one, not the one whose progress showed since
        assertEquals("brand-1-s1-e1", ((DownloadItem2) shadowOf(shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getNotification(2001).contentIntent).getSavedIntent().getParcelableExtra("extra_download_current_item")).mId);

        // the queue list shows the failed one; its main action offers the retry, which queues it again
        RecyclerView list = queueTab(main);
        assertEquals("Failed", ((TextView) list.findViewById(R.id.text_download_status)).getText().toString());
        // its packshot's tap opens its details over the downloads screen: its brand's page, loaded by its guid
        list.getChildAt(0).performClick();
        Fragment downloads = ((MainActivity) main).getSupportFragmentManager().findFragmentByTag("MainFragment");
        Fragment details = pastCheck(downloads.getChildFragmentManager(), AssetDetailsFragment.CLASS_NAME);
        assertEquals("brand-1", PackshotCache.get(details.requireArguments().getInt("param_asset")).getId());
        list.findViewById(R.id.icon_main_action).performClick();
        settle();
        // the original error dialog: a network failure offers settings and, as its download can retry, Try again
        TextView retry = ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE);
        assertEquals("Try again", retry.getText().toString());
        retry.performClick();
        settle();
        downloader.startCommand(0, 3);
        settle();
        assertEquals("DOWNLOADED", record("brand-1-s1-e1").getString("state"));

        // one is deleted from its row's control; the service's next task deletes its content
        DownloadButton button = row(main, 1);
        assertEquals("Downloaded", ((TextView) button.findViewById(R.id.text_download_status)).getText().toString());
        button.findViewById(R.id.icon_action_delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals("brand-1-s1-e2", tasks().getJSONArray("delete").getJSONObject(0).getString("id"));
    }

    /** A download whose content the DRM agent cannot reach fails with the app's network error, N001 (ErrorMap's DRM map). */
    @Test
    public void aDownloadWhoseContentCannotBeReachedFailsWithTheNetworkError() throws Exception {
        initDevice("Tab 10");
        locateInLondon();
        secureDevice();
        // its content's address: a port of this machine where nothing listens
        int port;
        try (java.net.ServerSocket gone = new java.net.ServerSocket(0)) {
            port = gone.getLocalPort();
        }
        assertEquals(0, Jni.bttv_download_queue("Film", "", "Synopsis", "/img/film-9", "film-9", "PROGRAM", null, null,
                0, 0, "Channel One", "Drama", "12", "", 5400, "http://127.0.0.1:" + port + "/media/film-9/manifest.mpd",
                "https://licence/film-9", "2030-01-01", 2, 1, "product", "offer", 0, 0, 0, 1, "en", new StringBuilder()));
        // past the other version's download service, whose requirements the application's start set; the app's
        // screen is open, as the location check asks of it
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        Robolectric.buildActivity(MainActivity.class).setup();
        Robolectric.buildService(TVEDownloaderService.class, service).create().startCommand(0, 1);
        for (int i = 0; i < 20 && record("film-9").optString("errorCode").isEmpty(); i++) {
            settle();
        }
        assertEquals("N001", record("film-9").getString("errorCode"));
    }

    /**
     * My TV's downloads (past its pages' hidden-string checks): a brand's episodes are one row, whose tap opens
     * the brand's page with them under their series; there the running one's control offers its deletion, and
     * once confirmed it leaves the page.
     */
    @Test
    public void aBrandsDownloadsAreOneRowWhosePageListsThemAndDeletesOne() throws Exception {
        LaunchScreen.pastStateCheck(RuntimeEnvironment.getApplication());
        initDevice("Tab 10");
        Jni.bt_get_app_config(new StringBuilder());
        AppState.getInstance().initialised = true;
        for (int episode = 1; episode <= 2; episode++) {
            assertEquals(0, Jni.bttv_download_queue("Harbour Lights", "Episode " + episode, "", "", "brand-1", "BRAND",
                    "brand-1-s1-e" + episode, "brand-1-s1", 1, episode, "Channel One", "Drama", "12", "", 6,
                    "http://127.0.0.1:1/" + episode, "", "", 2, 1, "", "", 0, 0, 0, 0, "en", new StringBuilder()));
        }
        assertEquals("brand-1-s1-e1", tasks().getJSONObject("currentlyDownloading").getString("id"));
        // the other version's download service, created by the system past its onCreate's hidden-string check,
        // resumes its download manager (DownloadService.onCreate): the downloads are not paused
        o.DownloadServiceConfiguration.INSTANCE.getDownloadManager(app).resumeDownloads();
        MainActivity screen = Robolectric.buildActivity(MainActivity.class).setup().get();
        o.MyTvMenuFragment myTv = myTv(screen);
        ViewGroup slot = screen.findViewById(R.id.content_fragment_main);
        Fragment list = myTv.getChildFragmentManager().findFragmentById(R.id.content_area);
        OfflinePlaybackTest.pastOnCreate(list, screen.findViewById(R.id.content_area));
        RecyclerView brands = shown(screen.findViewById(R.id.download_list), 1);
        assertEquals("2 episodes", ((TextView) brands.getChildAt(0).findViewById(R.id.strapline)).getText().toString());
        // back on the list, it is delivered again: the download updates' handler stays one
        Field observers = androidx.lifecycle.LiveData.class.getDeclaredField("mObservers");
        observers.setAccessible(true);
        androidx.arch.core.internal.SafeIterableMap<?, ?> handlers = (androidx.arch.core.internal.SafeIterableMap<?, ?>)
                observers.get(DownloadClientRepository.INSTANCE.getUpdatesChannel());
        int before = handlers.size();
        OfflinePlaybackTest.perform(list, "performPause", "performResume");
        settle();
        assertEquals(before, handlers.size());
        brands.getChildAt(0).findViewById(R.id.download_action_area).performClick();
        Fragment brand = pastCheck(((Fragment) myTv).getParentFragmentManager(), SwipeToDeleteFragment.NAVIGATION_TAG);
        OfflinePlaybackTest.pastOnCreate(brand, slot);
        RecyclerView episodes = shown(brand.getView().findViewById(R.id.download_list), 3);
        assertEquals("Series 1", ((TextView) episodes.getChildAt(0).findViewById(R.id.download_header_title)).getText().toString());
        // the queued one's control shows no error mark
        assertEquals(View.INVISIBLE, episodes.getChildAt(2).findViewById(R.id.circular_download_error).getVisibility());
        // a row bound to the other download, as a recycled row is, shows nothing of the first's failure
        RecyclerView.ViewHolder second = episodes.findViewHolderForAdapterPosition(2);
        episodes.getAdapter().onBindViewHolder(second, 1);
        o.DownloadsViewModel.setStatus(o.DownloadsViewModel.Companion.from(episodes), "brand-1-s1-e2", o.DownloadStatus.FAILED);
        assertEquals(View.INVISIBLE, second.itemView.findViewById(R.id.circular_download_error).getVisibility());
        episodes.getAdapter().onBindViewHolder(second, 2);
        LoginRepository.updateLoginType(LoginRepository.LoginType.LOGGED_IN, "test");
        episodes.getChildAt(1).findViewById(R.id.download_button).performClick();
        settle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shown(episodes, 2);
        assertEquals("brand-1-s1-e2", ((DownloadPackshotView) episodes.getChildAt(1).findViewById(R.id.download_packshot)).download.downloadId);
        // its More episodes opens the brand's details, loaded by its guid as a brand
        episodes.findViewById(R.id.more_episodes_button).performClick();
        Fragment details = pastCheck(((Fragment) myTv).getParentFragmentManager(), AssetDetailsFragment.CLASS_NAME);
        assertEquals("brand-1", PackshotCache.get(details.requireArguments().getInt("param_asset")).getId());
        assertEquals(o.ProductType.BRAND, PackshotCache.get(details.requireArguments().getInt("param_asset")).getContentType());
        // the pages' views go, and the observers that they added to the download service's updates with them
        for (Fragment page : new Fragment[]{brand, list}) {
            OfflinePlaybackTest.perform(page, "performPause", "performStop", "performDestroyView");
        }
    }

    /**
     * With "Don't download over mobile data" on, the control of a held download (its download manager paused) asks to
     * resume it: on a metered network it shows the first mobile-data dialog, on mobile data the second, each with its
     * own words.
     */
    @Test
    public void aDownloadsControlOnMobileDataShowsTheMobileDataDialog() throws Exception {
        LaunchScreen.setUpDevice(app);
        LaunchScreen.pastStateCheck((Application) app);
        initDevice("Tab 10");
        Jni.bt_get_app_config(new StringBuilder());
        AppState.getInstance().initialised = true;
        assertEquals(0, Jni.bttv_download_queue("Film", "", "Synopsis", "/img/film-1", "film-1", "PROGRAM", null, null,
                0, 0, "Channel One", "Drama", "12", "", 6, "http://127.0.0.1:1/film-1", "", "2030-01-01", 2, 1, "product",
                "offer", 0, 0, 0, 1, "en", new StringBuilder()));
        assertEquals("film-1", tasks().getJSONObject("currentlyDownloading").getString("id"));
        // held: the download manager stands paused (the other version's service, which resumes it, stops in its check)
        o.DownloadServiceConfiguration.INSTANCE.getDownloadManager(app).pauseDownloads();
        o.PreferenceStore.INSTANCE.putBoolean("mobileDownloadingEnabled", false, false);
        MainActivity screen = Robolectric.buildActivity(MainActivity.class).setup().get();
        Fragment list = myTv(screen).getChildFragmentManager().findFragmentById(R.id.content_area);
        OfflinePlaybackTest.pastOnCreate(list, screen.findViewById(R.id.content_area));
        View control = shown(screen.findViewById(R.id.download_list), 1).getChildAt(0).findViewById(R.id.download_button);
        // the test host's Wi-Fi is metered (its network info is mobile's); then the phone goes on mobile data
        String[] messages = {"This connection is metered, like mobile data. To download over it, turn off \"Don't download "
                + "over mobile data\" in Settings.", "You're on mobile data. To download, connect to Wi-Fi or turn off \"Don't "
                + "download over mobile data\" in Settings."};
        for (String message : messages) {
            control.performClick();
            settle();
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            assertEquals("Downloading over mobile data is off", ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
            assertEquals(message, ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
            assertEquals("Settings", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkCapabilities cellular = ShadowNetworkCapabilities.newInstance();
            shadowOf(cellular).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
            shadowOf(cellular).addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR);
            shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), cellular);
        }
        OfflinePlaybackTest.perform(list, "performPause", "performStop", "performDestroyView");
    }

    /**
     * The queue screen's control pauses the running download: reopened, the screen reads it Paused, the service's progress
     * notification is gone, another download's start and end leave it paused, and its control's tap downloads it again.
     */
    @Test
    public void aDownloadPausedOnTheQueueScreenStaysPausedUntilItsControlResumesIt() throws Exception {
        initDevice("Tab 10");
        Jni.bt_get_app_config(new StringBuilder());
        locateInLondon();
        secureDevice();
        // a content whose server has not answered yet: the download runs until it is paused
        try (java.net.ServerSocket slow = new java.net.ServerSocket(0)) {
            ServiceController<TVEDownloaderService> service = downloadFilm(null, "film-1",
                    "http://localhost:" + slow.getLocalPort() + "/media/film-1/manifest.mpd");
            RecyclerView queue = queueTab(Robolectric.buildActivity(MainActivity.class).setup().get());
            assertEquals("Downloading", ((TextView) queue.findViewById(R.id.text_download_status)).getText().toString());
            queue.findViewById(R.id.icon_main_action).performClick();
            settle();
            // the service, started again, has nothing to download: its progress notification goes
            startedAgain(service);
            settle();
            assertEquals(null, ongoing());
            queue = queueTab(Robolectric.buildActivity(MainActivity.class).setup().get());
            assertEquals("Paused", ((TextView) queue.findViewById(R.id.text_download_status)).getText().toString());
            // the agent's fetch of the first, which it no longer waits for, is answered; another download is queued and
            // downloaded, and the service, started again by its end, leaves the first paused
            try (java.net.Socket fetch = slow.accept()) {
                fetch.getOutputStream().write("HTTP/1.1 404 Not Found\r\nContent-Length: 0\r\n\r\n".getBytes());
            }
            downloadFilm(service, "film-2", backend.url() + "/media/brand-2-s1-e1/manifest.mpd");
            for (int i = 0; i < 40 && !record("film-2").getString("state").equals("DOWNLOADED"); i++) {
                settle();
            }
            startedAgain(service);
            settle();
            assertEquals("PAUSED", record("film-1").getString("state"));
            // its control, on the queue screen opened again, resumes it: the service downloads it
            queue = queueTab(Robolectric.buildActivity(MainActivity.class).setup().get());
            assertEquals("Paused", ((TextView) queue.findViewById(R.id.text_download_status)).getText().toString());
            queue.findViewById(R.id.icon_main_action).performClick();
            settle();
            startedAgain(service);
            for (int i = 0; i < 40 && ongoing() == null; i++) {
                settle();
            }
            assertEquals("Downloading", ongoing().extras.getCharSequence(Notification.EXTRA_TEXT).toString());
            assertEquals("DOWNLOADING", record("film-1").getString("state"));
        }
    }

    /**
     * Queues a film (the app's screen open, as the location check asks) and has the download service, made if need be,
     * start on it, until its progress notification shows.
     */
    static ServiceController<TVEDownloaderService> downloadFilm(ServiceController<TVEDownloaderService> service,
            String id, String content) throws Exception {
        assertEquals(0, Jni.bttv_download_queue("Film", "", "Synopsis", "/img/" + id, id, "PROGRAM", null, null, 0, 0,
                "Channel One", "Drama", "12", "", 6, content, "", "2030-01-01", 2, 1, "product", "offer", 0, 0, 0, 1, "en",
                new StringBuilder()));
        Robolectric.buildActivity(MainActivity.class).setup();
        service = service == null ? Robolectric.buildService(TVEDownloaderService.class).create() : service;
        startedAgain(service);
        for (int i = 0; i < 40 && ongoing() == null; i++) {
            settle();
        }
        return service;
    }

    /** The download service, started again as the app asked it to be (the other version's service aside). */
    static void startedAgain(ServiceController<TVEDownloaderService> service) {
        Intent started = null;
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            started = TVEDownloaderService.class.getName().equals(next.getComponent().getClassName()) ? next : started;
        }
        assertTrue("the app starts the download service again", started != null);
        service.withIntent(started).startCommand(0, 0);
    }

    /** The download service's ongoing progress notification, or null. */
    static Notification ongoing() {
        return shadowOf((NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE))
                .getAllNotifications().stream().filter(n -> (n.flags & Notification.FLAG_ONGOING_EVENT) != 0).findFirst().orElse(null);
    }

    /** The downloads screen, as the menu opens it (DownloadLauncher), on its queue tab, once it lists its rows. */
    static RecyclerView queueTab(Activity main) throws Exception {
        DownloadLauncher.launch(0, 0, "", "Downloads", new Intent("com.bt.tve.otg.action.show_downloads"));
        settle();
        main.findViewById(R.id.channel_tab_btn_two).performClick();
        settle();
        for (int i = 0; i < 100 && (main.findViewById(R.id.recyclerview) == null
                || ((RecyclerView) main.findViewById(R.id.recyclerview)).getChildCount() == 0); i++) {
            settle();
        }
        return main.findViewById(R.id.recyclerview);
    }

    /** The list, laid out once its adapter holds the given number of rows (footer aside). */
    static RecyclerView shown(RecyclerView list, int rows) throws Exception {
        for (int i = 0; i < 100 && ((o.DownloadAdapter) list.getAdapter()).getCurrentList().size() != rows; i++) {
            settle();
        }
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        assertEquals(rows, ((o.DownloadAdapter) list.getAdapter()).getCurrentList().size());
        return list;
    }

    /** The DRM agent's secure device check (its implementation is native, no file creates its instance): a rooted-free device */
    public static void secureDevice() throws Exception {
        Field agent = DRMAgent.DRMAgentFactory.class.getDeclaredField("mDRMAgent");
        agent.setAccessible(true);
        agent.set(null, Proxy.newProxyInstance(DownloadsListTest.class.getClassLoader(), new Class<?>[]{DRMAgent.class}, (proxy, method, args) -> {
            ((SecureDeviceCheckCallback) args[args.length - 1]).onCompleted(new SecureDeviceResult());
            return null;
        }));
    }

    /** An episode's row as AssetDetailsAdapter binds it. */
    private DownloadButton row(Activity main, int episode) {
        View row = LayoutInflater.from(main).inflate(R.layout.carousel_card, null);
        DownloadButton button = row.findViewById(R.id.downloadIcon);
        button.setDownloadable(brand.mAnchoredSeries.getItems().get(episode), brand, "home");
        return button;
    }

    /** A tap on an episode row's download control. */
    private void queueFromRow(Activity main, int episode) throws Exception {
        DownloadButton button = row(main, episode);
        button.findViewById(R.id.text_action_download).performClick();
        settle();
        assertEquals("Queued", ((TextView) button.findViewById(R.id.text_download_status)).getText().toString());
    }

    @Override
    public void onBrandLoaded(BrandItem brandDetails) {
        brand = brandDetails;
    }

    @Override
    public void onBrandError(ConnectivityProvider connectivityProvider) {
    }
}
