package com.bt.tve.otg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bt.tve.otg.data.Panel;
import com.bt.tve.otg.download.DownloadsFragment;
import com.bt.tve.otg.widgets.ChannelPackshotView;

import java.util.Arrays;

import app.AssetDetailsFragment;
import app.HomeFragment;
import app.PackshotCard;
import app.TabContainerFragment;
import o.ConnectivityProvider;
import o.MyTvMenuFragment;
import o.ConnectivityProviderImpl;
import o.ViewAllFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The main screen's navigation (job 4): the home's tabs and rails that the app config fills, the side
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
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentByTag("MainFragment");
        waitFor(() -> home.tabLayout.getTabCount() > 0 && home.rails.getAdapter() != null
                && railsLoaded((HomeFragment.RailAdapter) home.rails.getAdapter()));
        home.rails.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        home.rails.layout(0, 0, 1080, 1920);
        return home;
    }

    private static boolean railsLoaded(HomeFragment.RailAdapter rails) {
        return Arrays.stream(rails.feeds).allMatch(java.util.Objects::nonNull);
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

    /** The start-up's steps before the main screen: bt_init, and the app config that the native core keeps. */
    @Before
    public void startUp() {
        initDevice("Tab 10");
        Jni.bt_get_app_config(new StringBuilder());
    }

    @Test
    public void theHomeShowsTheConfigsTabsAndRailsWhosePackshotsAndTabsOpenTheirPages() throws Exception {
        HomeFragment home = home();
        assertEquals(5, home.tabLayout.getTabCount());
        assertEquals("TV Guide", home.tabLayout.getTabAt(1).getText().toString());
        assertEquals(0, home.tabLayout.getSelectedTabPosition());
        // the home tab: a rail per carousel of the home menu, each with its feed's packshots
        HomeFragment.RailAdapter rails = (HomeFragment.RailAdapter) home.rails.getAdapter();
        assertEquals(Arrays.asList("New series", "Live now", "Channels"), Arrays.asList(rails.carousels.get(0).getName(),
                rails.carousels.get(1).getName(), rails.carousels.get(2).getName()));
        RecyclerView packshots = ((HomeFragment.RailAdapter.RailHolder) home.rails.findViewHolderForAdapterPosition(0)).packshots;
        assertEquals(2, packshots.getAdapter().getItemCount());
        packshots.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
        packshots.layout(0, 0, 1080, 800);
        PackshotCard card = (PackshotCard) packshots.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Space Rangers", ((TextView) card.findViewById(R.id.title)).getText().toString());

        // a packshot's tap opens its asset's details page
        Fragment details = pageOpenedBy(home, card::performClick);
        assertTrue(String.valueOf(details), details instanceof AssetDetailsFragment);
        assertEquals("home-new", details.getArguments().getString("param_context"));

        // a channel's packshot plays its channel, and stops in PlaybackLauncher.playChannel's hidden-string guard
        HomeFragment other = home();
        RecyclerView channels = ((HomeFragment.RailAdapter.RailHolder) other.rails.findViewHolderForAdapterPosition(2)).packshots;
        channels.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
        channels.layout(0, 0, 1080, 800);
        ChannelPackshotView channel = (ChannelPackshotView) channels.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Channel One", channel.getChannel().getTitle());
        RuntimeException guard = assertThrows(RuntimeException.class, channel::performClick);
        assertTrue(Arrays.stream(guard.getStackTrace()).anyMatch(frame -> frame.getMethodName().equals("playChannel")));

        // a rail's View all opens its carousel's page
        View viewAll = other.rails.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rail_view_all);
        Fragment grid = pageOpenedBy(other, viewAll::performClick);
        assertTrue(String.valueOf(grid), grid instanceof ViewAllFragment);
        assertEquals("home-live", grid.getArguments().getString("carousel_context"));

        // a tab opens the page that NavigationManager opens for its nav item: the guide's tabs
        HomeFragment third = home();
        Fragment tabs = pageOpenedBy(third, () -> third.tabLayout.getTabAt(1).select());
        assertTrue(String.valueOf(tabs), tabs instanceof TabContainerFragment);
        assertEquals("tvguide", tabs.getArguments().getString("menu_context"));
        assertEquals(View.GONE, third.rails.getVisibility());
    }

    @Test
    public void onATabletAPackshotsMenuOpensOverTheDarkenedScreenAndItsFavouriteEntryAddsIt() throws Exception {
        RuntimeEnvironment.setQualifiers("+sw720dp");
        // the network monitor that the menu follows, as the start-up provider o/State makes it past its hidden-string check
        o.StateFuture.instance = new o.StateFuture(app);
        try {
            HomeFragment home = home();
            RecyclerView packshots = ((HomeFragment.RailAdapter.RailHolder) home.rails.findViewHolderForAdapterPosition(0)).packshots;
            packshots.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
            packshots.layout(0, 0, 1080, 800);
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
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        ListView drawer = controller.get().findViewById(R.id.drawer_list);
        waitFor(() -> drawer.getAdapter().getCount() > 0);
        // the tap that the notification's handler passes on to the running main screen
        controller.newIntent(new Intent("com.bt.tve.otg.action.show_downloads").putExtra("group_id", 1001));
        shadowOf(Looper.getMainLooper()).idle();
        Fragment top = controller.get().getSupportFragmentManager().findFragmentByTag("MainFragment");
        assertTrue(String.valueOf(top), top instanceof DownloadsFragment);
        assertEquals("Downloads", top.getArguments().getString("toolbar_title"));
    }

    @Test
    public void aFavouriteLinkAddsTheAssetOnceTheMainScreenCanNavigate() throws Exception {
        Intent link = new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://app.example/link/3/favourite?assetId=brand-1&parentType=BRAND"));
        Robolectric.buildActivity(MainActivity.class, link).setup();
        waitFor(() -> favourites().contains("brand-1"));
        assertTrue(favourites(), favourites().contains("\"brand-1\""));
    }

    @Test
    public void aMyTvLinkOpensMyTvsTabAndAnEmptyFeedItemLinkShowsGE012() throws Exception {
        Intent myTv = new Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/link/3/mytv?tabPosition=0"));
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, myTv);
        // the link waits for the app config, then stops where My TV's page does
        stopsInOnCreate(() -> {
            controller.setup();
            waitFor(() -> controller.get().appConfig != null);
        });
        HomeFragment home = (HomeFragment) controller.get().getSupportFragmentManager().findFragmentByTag("MainFragment");
        Fragment page = home.getChildFragmentManager().findFragmentById(R.id.content_fragment_main);
        assertTrue(String.valueOf(page), page instanceof MyTvMenuFragment);
        assertEquals(0, page.getArguments().getInt("mCurrentTabPosition"));

        Intent empty = new Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/link/3/home?discoveryFeedItem="));
        MainActivity other = Robolectric.buildActivity(MainActivity.class, empty).setup().get();
        waitFor(() -> other.getSupportFragmentManager().findFragmentByTag(ConnectivityProviderImpl.class.getName()) != null);
        Fragment dialog = other.getSupportFragmentManager().findFragmentByTag(ConnectivityProviderImpl.class.getName());
        assertNotNull("no error shown", dialog);
        assertEquals("GE012", ((ConnectivityProvider) dialog.getArguments().getParcelable("param_errorresponse")).getErrorCode());
        // its one button is the error's action, which closes it
        android.widget.Button ok = ((AlertDialog) ((ConnectivityProviderImpl) dialog).getDialog()).getButton(AlertDialog.BUTTON_POSITIVE);
        assertEquals("OK", ok.getText().toString());
        ok.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(other.getSupportFragmentManager().findFragmentByTag(ConnectivityProviderImpl.class.getName()) == null);
    }
}
