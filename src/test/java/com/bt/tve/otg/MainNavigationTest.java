package com.bt.tve.otg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.bt.tve.otg.data.Panel;
import com.bt.tve.otg.download.DownloadsFragment;
import com.bt.tve.otg.util.AppState;
import com.bt.tve.otg.util.VersionChecker;
import o.ChannelPackshotView;
import com.google.android.material.tabs.TabLayout;


import java.util.Arrays;

import app.AssetDetailsFragment;
import app.HomeFragment;
import app.PackshotCard;
import app.TabContainerFragment;
import o.HomeMenuTest;
import core.SessionState;
import internal.StartupViewModel;
import o.ConnectivityProvider;
import o.MyTvMenuFragment;
import o.ErrorDialog;
import o.NotificationHandlerActivity;
import o.ViewAllFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The main screen's navigation: the home's tabs and rails that the app config fills, the side
 * menu and its links, and deep links routed through NavigationManager once the config is there.
 */
public class MainNavigationTest extends NativeBackendTestBase {

    private static void waitFor(java.util.function.BooleanSupplier done) {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The main screen as it starts, once the app config has given the home its tabs and the rails their feeds */
    private static HomeFragment home() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        return HomeMenuTest.home(main);
    }

    /**
     * The page that the tap opens in the home's content frame: every such page stops in its onCreate's
     * hidden-string check on a blank table (README), so the tap's transaction ends there.
     */
    private static Fragment pageOpenedBy(HomeFragment home, Runnable tap) {
        stopsInOnCreate(tap);
        return home.getChildFragmentManager().findFragmentById(R.id.content_fragment_main);
    }

    private static void stopsInOnCreate(Runnable tap) {
        RuntimeException stop = assertThrows(ArrayIndexOutOfBoundsException.class, () -> {
            tap.run();
            shadowOf(Looper.getMainLooper()).idle();
        });
        assertEquals("onCreate", stop.getStackTrace()[0].getMethodName());
    }

    private String favourites() {
        try (java.io.InputStream in = new java.net.URL(backend.url() + "/favourites").openStream()) {
            return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        } catch (java.io.IOException e) {
            return e.toString();
        }
    }

    /**
     * The start-up's steps before the main screen, as the launcher goes on past StartupActivity's
     * hidden-string stop: the device's network, the app state, bt_init and the app config that the
     * native core keeps.
     */
    @Before
    public void startUp() {
        LaunchScreen.setUpDevice(app);
        LaunchScreen.setUpAppState(app);
        initDevice("Tab 10");
        Jni.bt_get_app_config(new StringBuilder());
    }

    /** The running app: its start-up done (the version check lets it go on) and its main screen up with the config. */
    private static ActivityController<MainActivity> runningApp() {
        LaunchScreen.StartupHost host = Robolectric.buildActivity(LaunchScreen.StartupHost.class).setup().get();
        host.model = new ViewModelProvider(host).get(StartupViewModel.class);
        // the start video plays no media here: it counts as played, as in the launcher
        host.model.controller.animationCompleted = true;
        VersionChecker.start(host);
        waitFor(SessionState::isReady);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> controller.get().appConfig != null);
        return controller;
    }

    /** The screen that DeepLinkHandlerActivity, past its hidden-string checks, starts for a link given to the running app. */
    private Intent routed(Activity running, String link) throws Exception {
        DeepLinkHandlerActivity handler = LaunchScreen.pastItsChecks(new DeepLinkHandlerActivity(), running);
        handler.setIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
        handler.route();
        return shadowOf((Application) app).getNextStartedActivity();
    }

    /** A link given to the running app goes to the main screen, which, on top and single-top, gets it through onNewIntent. */
    private void linkToRunningApp(ActivityController<MainActivity> main, String link) throws Exception {
        Intent routed = routed(main.get(), link);
        assertEquals(MainActivity.class.getName(), routed.getComponent().getClassName());
        main.newIntent(routed);
    }

    @Test
    public void theHomeShowsTheConfigsTabsAndRailsWhosePackshotsAndTabsOpenTheirPages() throws Exception {
        HomeFragment home = home();
        assertEquals(5, home.tabLayout.getTabCount());
        assertEquals("TV Guide", home.tabLayout.getTabAt(1).getText().toString());
        assertEquals(0, home.tabLayout.getSelectedTabPosition());
        // the home tab: its menu's carousels (MenuAdapter), each with its feed's packshots
        RecyclerView packshots = HomeMenuTest.packshots(home, 0);
        assertEquals(4, packshots.getAdapter().getItemCount());
        PackshotCard card = (PackshotCard) packshots.findViewHolderForAdapterPosition(2).itemView;
        assertEquals("Space Rangers", ((TextView) card.findViewById(R.id.title)).getText().toString());

        // a packshot's tap opens its asset's details page
        Fragment details = pageOpenedBy(home, card::performClick);
        assertTrue(String.valueOf(details), details instanceof AssetDetailsFragment);
        assertEquals("home-featured", details.getArguments().getString("param_context"));

        // a channel's packshot plays its channel, and stops in PlaybackLauncher.playChannel's hidden-string guard
        HomeFragment other = home();
        RecyclerView channels = HomeMenuTest.packshots(other, 2);
        ChannelPackshotView channel = (ChannelPackshotView) channels.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Channel One", channel.findViewById(R.id.packshot_image).getTag());
        RuntimeException guard = assertThrows(RuntimeException.class, channel::performClick);
        assertTrue(Arrays.stream(guard.getStackTrace()).anyMatch(frame -> frame.getMethodName().equals("playChannel")));

        // a carousel's header, with its Show All, opens its carousel's page
        View header = other.rails.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rail_header);
        Fragment grid = pageOpenedBy(other, header::performClick);
        assertTrue(String.valueOf(grid), grid instanceof ViewAllFragment);
        assertEquals("home-featured", grid.getArguments().getString("carousel_context"));
        // past the stop, its grid shows the carousel's feed
        java.util.List<String> titles = gridTitles(grid, 4);
        assertTrue(String.valueOf(titles), titles.contains("Channel One"));

        // a tab opens the page that NavigationManager opens for its nav item: the guide's tabs
        HomeFragment third = home();
        Fragment tabs = pageOpenedBy(third, () -> third.tabLayout.getTabAt(1).select());
        assertTrue(String.valueOf(tabs), tabs instanceof TabContainerFragment);
        assertEquals("tvguide", tabs.getArguments().getString("menu_context"));
        assertEquals(View.GONE, third.rails.getVisibility());
    }

    /** The titles of the packshots that a carousel's page (ViewAllFragment), past its stop, shows once its feed gives them */
    private static java.util.List<String> gridTitles(Fragment grid, int count) {
        RecyclerView cards = grid.onCreateView(LayoutInflater.from(grid.getContext()), null, null).findViewById(R.id.view_all_list);
        grid.onStart();
        waitFor(() -> cards.getAdapter().getItemCount() >= count);
        cards.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        cards.layout(0, 0, 1080, 1920);
        java.util.List<String> titles = new java.util.ArrayList<>();
        for (int i = 0; i < cards.getChildCount(); i++) {
            if (cards.getChildAt(i) instanceof PackshotCard) {
                titles.add(((TextView) cards.getChildAt(i).findViewById(R.id.title)).getText().toString());
            }
        }
        return titles;
    }

    /** The page opened in the home's content frame, taken on past its onCreate's stop to the screen's state */
    private static Fragment pastItsStop(HomeFragment home, Runnable tap) {
        Fragment page = pageOpenedBy(home, tap);
        ((androidx.lifecycle.LifecycleRegistry) page.getLifecycle()).handleLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_CREATE);
        home.getChildFragmentManager().beginTransaction().setMaxLifecycle(page, androidx.lifecycle.Lifecycle.State.RESUMED).commitNow();
        return page;
    }

    /**
     * Box Sets' tab: past the pages' stops, a tap on its only entry, Drama, opens its tab's page, a menu of one carousel
     * that shows its feed's packshots, the drama brands; a packshot's tap opens its details page
     */
    @Test
    public void theBoxSetsTabOpensDramaWhoseCarouselListsTheDramaBrands() throws Exception {
        HomeFragment home = home();
        android.widget.GridView entries = (android.widget.GridView) pastItsStop(home, () -> home.tabLayout.getTabAt(2).select()).getView();
        assertEquals("Drama", entries.getAdapter().getItem(0));
        Fragment tabs = pastItsStop(home, () -> entries.performItemClick(null, 0, 0));
        Fragment page = pastCheck(tabs.getChildFragmentManager(), "tabbed_content_tag");
        assertTrue(String.valueOf(page), page instanceof o.TimeMeasure);
        assertEquals("drama", ((o.TimeMeasure) page).getMenuData().getContextId());
        RecyclerView rows = page.onCreateView(LayoutInflater.from(page.getContext()), null, null).findViewById(R.id.recyclerView);
        RecyclerView[] packshots = new RecyclerView[1];
        waitFor(() -> {
            HomeMenuTest.layOut(rows, 1920);
            RecyclerView.ViewHolder row = rows.findViewHolderForAdapterPosition(0);
            packshots[0] = row == null ? null : row.itemView.findViewById(R.id.rail_packshots);
            return packshots[0] != null && packshots[0].getAdapter() != null;
        });
        assertEquals("Drama", ((TextView) rows.getChildAt(0).findViewById(R.id.rail_title)).getText().toString());
        HomeMenuTest.layOut(packshots[0], 800);
        assertEquals(1, packshots[0].getAdapter().getItemCount());
        PackshotCard card = (PackshotCard) packshots[0].findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Harbour Lights", ((TextView) card.findViewById(R.id.title)).getText().toString());
        Fragment details = pageOpenedBy(home, card::performClick);
        assertTrue(String.valueOf(details), details instanceof AssetDetailsFragment);
        assertEquals("drama-brands", details.getArguments().getString("param_context"));
    }

    @Test
    public void onATabletAPackshotsMenuOpensOverTheDarkenedScreenAndItsFavouriteEntryAddsIt() throws Exception {
        RuntimeEnvironment.setQualifiers("+sw720dp");
        // the network monitor that the menu follows, as the start-up provider o/State makes it past its hidden-string check
        o.StateFuture.instance = new o.StateFuture(app);
        try {
            // signed in: the favourites are the account's
            signInOnThisDevice();
            HomeFragment home = home();
            RecyclerView packshots = HomeMenuTest.packshots(home, 0);
            PackshotCard card = (PackshotCard) packshots.findViewHolderForAdapterPosition(0).itemView;
            card.findViewById(R.id.btn_menu).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            assertTrue(menu.isShowing());
            ViewGroup root = home.requireActivity().findViewById(R.id.content_root);
            assertEquals(2, root.getChildCount());

            menu.getContentView().findViewById(R.id.packshot_menu_favourite).performClick();
            String id = card.getPackshot().getId();
            waitFor(() -> favourites().contains(id));
            assertTrue(favourites(), favourites().contains(id));
            assertFalse(menu.isShowing());
            assertEquals(1, root.getChildCount());
        } finally {
            o.StateFuture.instance = null;
        }
    }

    @Test
    public void theDrawerListsTheConfigsPanelsAndItsLinksOpenTheirPagesAfterASignInToo() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        ListView drawer = main.findViewById(R.id.drawer_list);
        waitFor(() -> drawer.getAdapter().getCount() > 0);
        ListAdapter panels = drawer.getAdapter();
        assertEquals(3, panels.getCount());
        assertEquals("Help", ((Panel) panels.getItem(1)).mTitle);

        drawer.performItemClick(panels.getView(1, null, drawer), 1, 1);
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertNotNull("the help page did not open", opened);
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(Uri.parse(backend.url() + "/help"), opened.getData());

        // Back from the sign-in screen, the main screen is the current one again: Settings opens,
        // and stops in its onCreate's hidden-string check
        controller.pause();
        Robolectric.buildActivity(LoginActivity.class).setup().pause().stop().destroy();
        controller.resume();
        stopsInOnCreate(() -> drawer.performItemClick(panels.getView(0, null, drawer), 0, 0));
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("MainFragment") instanceof o.SettingsFragment);
    }

    @Test
    public void aDownloadNotificationOpensTheDownloadsOfTheMenusGrid() throws Exception {
        // the notification's handler past its hidden-string stops (attachBaseContext, onCreate): its routing of the tap
        NotificationHandlerActivity handler = LaunchScreen.pastItsChecks(new NotificationHandlerActivity(), runningApp().get());
        NotificationHandlerActivity.openDownloadItem(handler, null, 1001, new Intent("com.bt.tve.otg.action.show_downloads"));
        shadowOf(Looper.getMainLooper()).idle();
        // the session is ready, so the tap goes to the main screen, which the handler brings back
        Intent tap = shadowOf((Application) app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), tap.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, tap).setup().get();
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("MainFragment") instanceof DownloadsFragment);
        Fragment top = main.getSupportFragmentManager().findFragmentByTag("MainFragment");
        assertTrue(String.valueOf(top), top instanceof DownloadsFragment);
        assertEquals("Downloads", top.getArguments().getString("toolbar_title"));
    }

    @Test
    public void aFavouriteLinkTappedWhileTheAppIsNotRunningAddsTheAssetOnceTheMainScreenCanNavigate() throws Exception {
        signInOnThisDevice();
        // not running: the handler, past its checks, sends the link through the start-up
        AppState.getInstance().initialised = false;
        Intent startup = routed(Robolectric.buildActivity(Activity.class).get(),
                "https://app.example/link/3/favourite?assetId=brand-1&parentType=BRAND");
        assertEquals(StartupActivity.class.getName(), startup.getComponent().getClassName());
        // past the start-up's stop (which sets the app state up), its launchActivity opens the main screen with the link
        AppState.getInstance().initialised = true;
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent().setData(startup.getData())).setup().get();
        waitFor(() -> favourites().contains("brand-1"));
        assertTrue(favourites(), favourites().contains("\"brand-1\""));
        // once parsed, the link is off the screen's intent and the launch checks for none (app.ParsedLinkCallback)
        assertNull(main.getIntent());
        assertFalse(main.checkDynamicLink);
    }

    @Test
    public void aLiveLinkStartsTheChannelWhoseLivePlaybackIdItNames() throws Exception {
        ActivityController<MainActivity> controller = runningApp();
        // channel 101 (service s101) is found and played: the player's launch stops in its hidden-string code (README)
        RuntimeException stop = assertThrows(ArrayIndexOutOfBoundsException.class, () -> {
            linkToRunningApp(controller, "https://app.example/link/1/live?channelId=101");
            waitFor(() -> false);
        });
        assertEquals("decodeName", stop.getStackTrace()[0].getMethodName());
    }

    @Test
    public void linksGivenToTheRunningAppOpenMyTvsTabsOrShowGE012AndGoToTheStartUpDuringARestart() throws Exception {
        ActivityController<MainActivity> controller = runningApp();
        // a tab position that is no number, a lone %, opens nothing
        linkToRunningApp(controller, "https://app.example/link/3/mytv?tabPosition=%");
        // the link goes to its parser, which opens My TV's page; that stops in its onCreate's check
        stopsInOnCreate(() -> {
            try {
                linkToRunningApp(controller, "https://app.example/link/3/mytv?tabPosition=1");
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        HomeFragment home = (HomeFragment) controller.get().getSupportFragmentManager().findFragmentByTag("MainFragment");
        Fragment page = home.getChildFragmentManager().findFragmentById(R.id.content_fragment_main);
        assertTrue(String.valueOf(page), page instanceof MyTvMenuFragment);
        assertEquals(1, page.getArguments().getInt("mCurrentTabPosition"));
        // past the stop, its tabs: the menu's Downloads and Recordings
        TabLayout tabs = page.onCreateView(LayoutInflater.from(controller.get()), null, null).findViewById(R.id.tab_layout);
        assertEquals(2, tabs.getTabCount());
        assertEquals("Recordings", ((TextView) tabs.getTabAt(1).getCustomView().findViewById(R.id.tab_title)).getText().toString());

        linkToRunningApp(controller, "https://app.example/link/3/home?discoveryFeedItem=");
        MainActivity other = controller.get();
        waitFor(() -> other.getSupportFragmentManager().findFragmentByTag("fragment_error") != null);
        Fragment dialog = other.getSupportFragmentManager().findFragmentByTag("fragment_error");
        assertNotNull("no error shown", dialog);
        assertEquals("GE012", ((ConnectivityProvider) dialog.getArguments().getParcelable("param_errorresponse")).getErrorCode());
        // its first button, OK, closes it
        android.widget.Button ok = ((AlertDialog) ((ErrorDialog) dialog).getDialog()).getButton(AlertDialog.BUTTON_POSITIVE);
        assertEquals("OK", ok.getText().toString());
        ok.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(other.getSupportFragmentManager().findFragmentByTag("fragment_error") == null);

        // while the app restarts, a link goes to the start-up
        TVEApplication.getInstance().restartApp(TVEApplication.RestartReason.RESTART_CONFIGCHANGED);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(StartupActivity.class.getName(), shadowOf((Application) app).getNextStartedActivity().getComponent().getClassName());
        try {
            assertEquals(StartupActivity.class.getName(), routed(other, "https://app.example/link/3/home").getComponent().getClassName());
        } finally {
            TVEApplication.getInstance().setCurrentActivity(other);
        }
    }
}
