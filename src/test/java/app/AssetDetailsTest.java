package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.AsyncTask;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import com.bt.tve.otg.BaseActivity;
import com.bt.tve.otg.Jni;
import com.bt.tve.otg.MainActivity;
import com.bt.tve.otg.NativeBackendTestBase;
import com.bt.tve.otg.R;
import com.bt.tve.otg.util.GsonParser;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import core.Carousel;
import model.BrandItem;
import o.AssetGroupAsyncTask;
import o.AssetLauncher;
import o.BrandAsyncTask;
import o.ConnectivityProvider;
import o.DiscoveryFeedItem;
import o.HTTPTask;
import o.ProductType;
import o.TrackerEvent;
import o.TrackerState;
import o.VodPlayable;

/**
 * Asset details: the loads of a brand's page as AssetDetailsFragment starts them: the brand
 * with its series, opened on the series the packshot names, another series' episodes and a
 * programme's page; and the page itself past its onCreate's hidden-string check, with its more like
 * this tab.
 */
public class AssetDetailsTest extends NativeBackendTestBase
        implements BrandAsyncTask.Callback, AssetGroupAsyncTask.Callback, TrackerState.Listener {
    private BrandItem brand;
    private Carousel series;
    private VodPlayable programme;
    private ConnectivityProvider error;

    private static void run(TrackerEvent task) throws Exception {
        task.setExecutor(TrackerEvent.ExecutorType.DEFAULT);
        for (int i = 0; i < 200 && task.getStatus() != AsyncTask.Status.FINISHED; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(AsyncTask.Status.FINISHED, task.getStatus());
    }

    private static List<String> titles(List<Carousel.Item> episodes) {
        List<String> titles = new ArrayList<>();
        for (Carousel.Item episode : episodes) {
            titles.add(episode.getNumberedTitle() + " (" + episode.mSeriesTitle + ", " + episode.getTracking() + ")");
        }
        return titles;
    }

    @Test
    public void aBrandOpensOnItsSeriesWithTheirEpisodes() throws Exception {
        initDevice("Pixel 8");
        // The packshot's anchor names series 2 (loadProductData: brand id, its season, the page context)
        run(new BrandAsyncTask(this, "brand-1", "brand-1-s2", "home"));
        assertEquals(2, brand.mSeries.size());
        assertEquals("Series 1", brand.mSeries.get(0).mTitle);
        assertEquals(List.of("1.Harbour Lights: Return (Series 2, BRAND)"), titles(brand.mAnchoredSeries.getItems()));

        // Without one it opens where continue watching goes on: series 1, its first episode part-watched
        run(new BrandAsyncTask(this, "brand-1", null, "home"));
        assertEquals("brand-1-s1", brand.mAnchoredSeries.getId());

        // The series tab picked loads its episodes (onTabTextChanged), tagged with the brand
        run(new AssetGroupAsyncTask(this, "brand-1-s1", "home", "brand-1", "Harbour Lights", "Series 1"));
        assertEquals(List.of("1.Harbour Lights: Arrival (Series 1, BRAND)", "2.Harbour Lights: The Storm (Series 1, BRAND)"),
                titles(series.getItems()));
        assertEquals("brand-1", series.getItems().get(0).mBrandId);
        // its call to action goes on with the part-watched episode (the page's watch progress updates it)
        assertEquals("brand-1-s1-e1", series.mAnchorItem.mAnchorEpisode.mEpisodeGuid);

        run(new TrackerState(this, "brand-2-s1-e2"));
        assertEquals("Garden Hour: Summer", programme.getTitle());
        assertEquals(6, programme.mRuntimeSec);

        // A brand the catalogue lacks: the backend's error reaches the page
        brand = null;
        run(new BrandAsyncTask(this, "brand-9", null, "home"));
        assertNull(brand);
        assertEquals("B404", error.getErrorCode());
    }

    /** Lays the page out on a 1080x1920 screen until its list binds the episode rows. */
    static void layOutUntilEpisodeRows(View root, RecyclerView list) throws InterruptedException {
        for (int i = 0; i < 200 && !(list.findViewHolderForAdapterPosition(2) instanceof o.ItemViewHolder); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
        }
    }

    /** A brand's page as a packshot's tap opens it from the home, past its onCreate's hidden-string check. */
    public static View openBrandPage(HomeFragment home, String id) {
        return openPage(home, id, "BRAND");
    }

    /** The page of a brand or a programme (type) as a packshot's tap opens it, past its onCreate's hidden-string check. */
    static View openPage(HomeFragment home, String id, String type) {
        DiscoveryFeedItem brand = GsonParser.fromJson("{\"id\":\"" + id + "\",\"type\":\"" + type + "\"}", DiscoveryFeedItem.class);
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> {
            AssetLauncher.show(brand, "home-new", HTTPTask.FEED);
            shadowOf(Looper.getMainLooper()).idle();
        });
        AssetDetailsFragment page = (AssetDetailsFragment) home.getChildFragmentManager().findFragmentById(R.id.content_fragment_main);
        FrameLayout frame = new FrameLayout(home.requireContext());
        View root = page.onCreateView(LayoutInflater.from(home.requireContext()), frame, null);
        frame.addView(root);
        return root;
    }

    /**
     * A packshot's tap opens the brand's page, which stops in onCreate's hidden-string check; past it,
     * the page loads the brand's series tabs, and its last tab, more like this, lists the other brands.
     */
    @Test
    public void aBrandsPageOpensItsMoreLikeThisTab() throws Exception {
        initDevice("Pixel 8");
        com.bt.tve.otg.login.LoginRepository.updateLoginType(com.bt.tve.otg.login.LoginRepository.LoginType.NOT_LOGGED_IN, "test");
        // the home, whose content frame the pages that packshots open go to, in the screen in front
        BaseActivity main = Robolectric.buildActivity(BaseActivity.class).setup().get();
        HomeFragment home = new HomeFragment();
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        View root = openBrandPage(home, "brand-1");
        TabLayout tabs = root.findViewById(R.id.asset_details_tabs);
        for (int i = 0; i < 200 && (tabs == null || tabs.getTabCount() < 3); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
            tabs = root.findViewById(R.id.asset_details_tabs);
        }
        // the series tab's episode rows are o/ItemViewHolder's: a first tap selects a row, a second plays
        // its episode (PlaybackLauncher.playEpisode, which stops in its hidden-string guard)
        RecyclerView list = root.findViewById(R.id.asset_details_list);
        main.addContentView((View) root.getParent(), new android.view.ViewGroup.LayoutParams(-1, -1));
        layOutUntilEpisodeRows(root, list);
        // the header (o/AnchorViewHelper) offers the brand's anchored episode, where watching goes on; its call
        // to action (o/CallToActionButton) asks a signed-out user to sign in first
        android.view.ViewGroup cta = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.call_to_action_btn);
        assertTrue(cta.isShown() && ((android.widget.TextView) cta.getChildAt(0)).getText().toString().contains("Resume"));
        // with the brand's synopsis
        assertEquals("A coastal drama.", ((android.widget.TextView) list.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.anchor_synopsis)).getText().toString());
        cta.performClick();
        assertEquals(com.bt.tve.otg.LoginActivity.class.getName(),
                shadowOf((android.app.Application) app).getNextStartedActivity().getComponent().getClassName());
        View episode = list.findViewHolderForAdapterPosition(2).itemView;
        assertEquals("Harbour Lights: Arrival", ((android.widget.TextView) episode.findViewById(R.id.item_title)).getText().toString());
        episode.performClick();
        assertEquals("brand-1-s1-e1", ((AssetDetailsAdapter) list.getAdapter()).selectedId);
        list.scrollToPosition(2);
        shadowOf(Looper.getMainLooper()).idle();
        View selected = list.findViewHolderForAdapterPosition(2).itemView;
        assertTrue(selected.findViewById(R.id.progressState).isSelected());
        RuntimeException stop = assertThrows(RuntimeException.class, () -> {
            selected.performClick();
            shadowOf(Looper.getMainLooper()).idle();
        });
        assertTrue(java.util.Arrays.stream(stop.getStackTrace()).anyMatch(frame -> frame.getMethodName().equals("playEpisode")));

        tabs.getTabAt(2).select();
        // the tab's row lists their packshots (o/MoreLikeThisBinder)
        RecyclerView related = null;
        for (int i = 0; i < 200 && (related == null || related.getChildCount() == 0); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
            related = root.findViewById(R.id.mlt_list);
        }
        assertEquals("Garden Hour", ((o.PackshotView) related.getChildAt(0)).getPackshot().getTitle());
        // its menu button opens the packshot's menu (o/PackshotPopover), with the packshot menu's rows
        related.getChildAt(0).findViewById(R.id.threeDotOverflowMenu).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        java.util.ArrayList<View> synopsis = new java.util.ArrayList<>();
        ShadowDialog.getLatestDialog().getWindow().getDecorView()
                .findViewsWithText(synopsis, "View synopsis", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, synopsis.size());
        // once the row has left the screen its packshot no longer follows the login: a favourite shows on it no more
        o.PackshotView garden = (o.PackshotView) related.getChildAt(0);
        ((android.view.ViewGroup) related.getParent()).removeView(related);
        o.FavouritesManager.setFavourite(garden.getPackshot().getId(), true, false);
        com.bt.tve.otg.login.LoginRepository.updateLoginType(com.bt.tve.otg.login.LoginRepository.LoginType.LOGGED_IN, "test");
        assertEquals(View.GONE, garden.findViewById(R.id.packshot_icon_favourite).getVisibility());
        com.bt.tve.otg.login.LoginRepository.updateLoginType(com.bt.tve.otg.login.LoginRepository.LoginType.NOT_LOGGED_IN, "test");
    }

    /**
     * Brand-1's page resumed after a tracker update (which drops its scroll listener until the reload binds the page
     * again) hears of watch progress in its other series: its title turns to Series 2.
     */
    @Test
    public void watchProgressInAnotherSeriesAsThePageResumesTurnsToIt() throws Exception {
        initDevice("Pixel 8");
        BaseActivity main = Robolectric.buildActivity(BaseActivity.class).setup().get();
        HomeFragment home = new HomeFragment();
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        View root = openBrandPage(home, "brand-1");
        RecyclerView list = root.findViewById(R.id.asset_details_list);
        layOutUntilEpisodeRows(root, list);
        AssetDetailsFragment page = (AssetDetailsFragment) home.getChildFragmentManager().findFragmentById(R.id.content_fragment_main);
        page.trackerUpdated = true;
        page.onResume();
        o.EpisodeItemEntry progress = new o.EpisodeItemEntry();
        progress.mSeasonGuid = "brand-1-s2";
        page.onWatchProgressChanged("brand-1", progress);
        assertEquals("Series 2", ((android.widget.TextView) root.findViewById(R.id.toolbar_title_text)).getText().toString());
    }

    /**
     * A programme's page (a search result, Garden Hour: Summer) offers its Play in its header, as a brand's does;
     * played a while and left by the player's Back, the page in front again offers Resume
     */
    @Test
    @Config(qualifiers = "land")
    public void aProgrammesPageOffersItsPlay() throws Exception {
        initDevice("Pixel 8");
        PlaybackTest.setUpDevice(app);
        PlaybackTest.signIn();
        try {
            BaseActivity main = Robolectric.buildActivity(BaseActivity.class).setup().get();
            HomeFragment home = new HomeFragment();
            main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
            View programme = openPage(home, "brand-2-s1-e2", "PROGRAM");
            RecyclerView rows = programme.findViewById(R.id.asset_details_list);
            main.addContentView((View) programme.getParent(), new android.view.ViewGroup.LayoutParams(-1, -1));
            // in front: its resume registers it for watch progress (WatchProgressNotifier)
            ((AssetDetailsFragment) home.getChildFragmentManager().findFragmentById(R.id.content_fragment_main)).onResume();
            for (int i = 0; i < 200 && rows.findViewHolderForAdapterPosition(0) == null; i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
                programme.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
                programme.layout(0, 0, 1080, 1920);
            }
            android.view.ViewGroup play = rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.call_to_action_btn);
            assertEquals(View.VISIBLE, play.getVisibility());
            assertTrue(((android.widget.TextView) play.getChildAt(0)).getText().toString().contains("Play"));
            play.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            PlaybackTest.playAWhileAndGoBack(PlaybackTest.host(shadowOf((android.app.Application) app).getNextStartedActivity()), "brand-2-s1-e2");
            play = rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.call_to_action_btn);
            assertTrue(((android.widget.TextView) play.getChildAt(0)).getText().toString().contains("Resume"));
            // watched to its end (6 of 6 s) it is no longer part-watched: Play again
            Jni.bt_update_playpoint_for_asset("PROGRAM", "brand-2-s1-e2", "", "", "", 0, 6, new StringBuilder());
            run(new CWAnchorTask("brand-2-s1-e2", "PROGRAM"));
            play = rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.call_to_action_btn);
            assertTrue(((android.widget.TextView) play.getChildAt(0)).getText().toString().contains("Play"));
        } finally {
            new PlaybackTest().signOut();
        }
    }

    /**
     * Continue watching: the home's continue-watching rail holds the account's part-watched
     * episodes, a played one among them; one removed through its packshot's menu leaves the rail and
     * the account's list, and shows its whole runtime again.
     */
    @Test
    @Config(qualifiers = "land")
    public void anEpisodeRemovedFromContinueWatchingShowsItsWholeRuntime() throws Exception {
        initDevice("Pixel 8");
        Jni.bt_get_app_config(new StringBuilder());
        run(new AssetGroupAsyncTask(this, "brand-1-s1", "home", "brand-1", "Harbour Lights", "Series 1"));
        // the episode row's time text, as AssetDetailsAdapter binds it
        assertEquals("1m left", series.getItems().get(0).getRemainingTimeText());
        // Garden Hour: Summer played from its brand's page for 3 of its 6 seconds, then left by the player's back link
        PlaybackTest.setUpDevice(app);
        BrandItem garden = PlaybackTest.brandPage("brand-2");
        PlayerFragment player = PlaybackTest.host(PlaybackTest.play(garden.mAnchoredSeries.findItem("brand-2-s1-e2"),
                garden.mAnchoredSeries, garden));
        PlaybackTest.awaitAuthorisation(player);
        for (int i = 0; i < 30; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        }
        player.getView().findViewById(R.id.player_back_link).performClick();
        for (int i = 0; i < 200 && !new String(new java.net.URL(backend.url() + "/continuewatching").openStream().readAllBytes())
                .contains("brand-2-s1-e2"); i++) {
            Thread.sleep(20);
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeFragment home = o.HomeMenuTest.home(main);
        assertEquals("Continue watching", o.HomeMenuTest.row(home, 3).getTitleView().getText().toString());
        RecyclerView list = o.HomeMenuTest.packshots(home, 3);
        o.MenuChildAdapter packshots = (o.MenuChildAdapter) list.getAdapter();
        assertEquals(List.of("brand-1-s1-e1", "brand-2-s1-e2"), List.of(((DiscoveryFeedItem) packshots.getPackshots().get(0)).getId(),
                ((DiscoveryFeedItem) packshots.getPackshots().get(1)).getId()));
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_menu).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.packshot_menu_remove_from_list).performClick();
        for (int i = 0; i < 200 && packshots.getItemCount() > 1; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(List.of("brand-2-s1-e2"), List.of(((DiscoveryFeedItem) packshots.getPackshots().get(0)).getId()));
        // the rail drops the item at once; the backend's removal answers in the background
        for (int i = 0; i < 50; i++) {
            run(new AssetGroupAsyncTask(this, "brand-1-s1", "home", "brand-1", "Harbour Lights", "Series 1"));
            if ("1m".equals(series.getItems().get(0).getRemainingTimeText())) break;
            Thread.sleep(20);
        }
        assertEquals("1m", series.getItems().get(0).getRemainingTimeText());
    }

    @Override
    public void onBrandLoaded(BrandItem brandDetails) {
        brand = brandDetails;
    }

    @Override
    public void onBrandError(ConnectivityProvider connectivityProvider) {
        error = connectivityProvider;
    }

    @Override
    public void onSeriesLoaded(Carousel loaded) {
        series = loaded;
    }

    @Override
    public void onSeriesError(ConnectivityProvider connectivityProvider) {
        error = connectivityProvider;
    }

    @Override
    public void onProgramLoaded(VodPlayable loaded) {
        programme = loaded;
    }

    @Override
    public void onProgramError(ConnectivityProvider connectivityProvider) {
        error = connectivityProvider;
    }
}
