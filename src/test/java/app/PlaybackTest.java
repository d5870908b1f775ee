package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.media3.exoplayer.ExoPlayer;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bt.tve.otg.NativeBackendTestBase;
import com.bt.tve.otg.PlayerActivity;
import com.bt.tve.otg.R;
import com.bt.tve.otg.util.ContextInitializer;
import com.bt.tve.otg.util.GsonParser;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.time.Duration;

import core.Carousel;
import model.BrandItem;
import model.ContentItem;
import o.BrandAsyncTask;
import o.Channel;
import o.ConnectivityProvider;
import o.DiscoveryFeed;
import o.FeedRequestTask;
import o.DiscoveryFeedItem;
import o.HTTPTask;
import o.PlaybackRequest;
import o.PlayerController;
import o.TrackerEvent;
import player.AccessibilityConfig;
import player.LivePlayerFragment;
import player.PlayerMenuButton;
import player.PlayerTouchListener;

/**
 * Streaming playback: an episode that the user plays from its brand's details page opens the
 * player screen, whose player gets the stream authorised and plays it under the series' title; a
 * double tap on the picture zooms it. A channel plays in the live player; an episode that the
 * backend lacks ends in the playback error; picture-in-picture reaches the player.
 */
@Config(qualifiers = "land")
public class PlaybackTest extends NativeBackendTestBase {

    @Before
    public void setUp() {
        assertEquals(0, initDevice("Tab 10"));
        setUpDevice(app);
    }

    /** The device's part: the user allows the coarse location, which is in London. */
    public static void setUpDevice(Context app) {
        ContextInitializer.init(app);
        shadowOf((Application) app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        Location location = new Location(LocationManager.NETWORK_PROVIDER);
        location.setLatitude(51.5);
        location.setLongitude(-0.12);
        location.setTime(System.currentTimeMillis());
        shadowOf(manager).simulateLocation(location);
    }

    /** Idles the main looper until the player's authorisation has ended. */
    public static PlayerController awaitAuthorisation(PlayerFragment fragment) throws Exception {
        for (int i = 0; i < 500 && (fragment.getPlayer() == null || fragment.getPlayer().state == PlayerController.State.NONE
                || fragment.getPlayer().state == PlayerController.State.REQUESTING_AUTH); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return fragment.getPlayer();
    }

    /** The brand's details page as its task loads it: the series it opens on, with its episodes. */
    public static BrandItem brandPage(String brandId) throws Exception {
        BrandItem[] brand = new BrandItem[1];
        new BrandAsyncTask(new BrandAsyncTask.Callback() {
            @Override
            public void onBrandLoaded(BrandItem loaded) {
                brand[0] = loaded;
            }

            @Override
            public void onBrandError(ConnectivityProvider error) {
            }
        }, brandId, null, "home").setExecutor(TrackerEvent.ExecutorType.DEFAULT);
        for (int i = 0; i < 200 && brand[0] == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return brand[0];
    }

    /**
     * An episode of a details page played as its row plays it (PlaybackLauncher.playEpisode), past
     * playEpisode's hidden-string guard: interceptPlayback leaves its request to the player screen.
     */
    public static Intent play(Carousel.Item episode, Carousel series, ContentItem product) {
        PlaybackLauncher.launchEpisode(episode, series, product, "home", HTTPTask.COLLECTION, 0);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * The player screen that the intent starts; its player fragment stops in BaseFragment.onCreate's
     * hidden-string check, and goes on past it as the fragment manager takes it on: its view in the
     * screen's container, then its start (once: a second view would leave a second overlay hearing the cast state).
     * Before it shows, the phone turns as the screen asks (LaunchScreen.orient).
     */
    public static PlayerFragment host(Intent intent) {
        com.bt.tve.otg.LaunchScreen.orient(intent);
        ActivityController<PlayerActivity> controller = Robolectric.buildActivity(PlayerActivity.class, intent);
        try {
            controller.setup();
        } catch (ArrayIndexOutOfBoundsException stop) {
            assertEquals("onCreate", stop.getStackTrace()[0].getMethodName());
        }
        PlayerActivity activity = controller.get();
        PlayerFragment fragment = (PlayerFragment) activity.getSupportFragmentManager().findFragmentByTag("player_tag");
        controller.resume().visible();
        return fragment;
    }

    @Test
    public void anEpisodeOfADetailsPagePlaysUnderItsSeriesTitleInThePlayerScreen() throws Exception {
        BrandItem page = brandPage("brand-1");
        Carousel.Item episode = page.mAnchoredSeries.getItems().get(0);
        Intent intent = play(episode, page.mAnchoredSeries, page);
        assertEquals("brand-1-s1-e1", intent.getStringExtra("PARAM_ASSET_ID"));
        VodPlayerFragment fragment = (VodPlayerFragment) host(intent);
        PlayerController player = awaitAuthorisation(fragment);
        assertEquals(PlayerController.State.PLAYBACK, player.state);
        assertEquals(backend.url() + "/media/brand-1-s1-e1/manifest.mpd", player.session.config.mContentUrl);
        assertEquals("Harbour Lights Season 1 Ep. 1 - Harbour Lights: Arrival",
                ((TextView) fragment.getView().findViewById(R.id.player_overlay_label)).getText().toString());
        // the overlay's touch listener on the player surface (PlayerOverlayController.initViews)
        PlayerTouchListener touch = new PlayerTouchListener(app, fragment, new NoGestures());
        long t = SystemClock.uptimeMillis();
        for (long at : new long[]{t, t + 100}) {
            touch.onTouch(fragment.view, MotionEvent.obtain(at, at, MotionEvent.ACTION_DOWN, 100, 100, 0));
            touch.onTouch(fragment.view, MotionEvent.obtain(at, at + 50, MotionEvent.ACTION_UP, 100, 100, 0));
        }
        assertTrue(fragment.isZoomed());
    }

    /**
     * The on-demand player's controls on a tablet: past its up-next card, whose close brings up the series'
     * episodes panel, a tap on the picture above the panel takes the panel away and brings up the footer, play/pause
     * and player menu under the header; the next tap takes them away, and the one after brings them back.
     */
    @Test
    @Config(qualifiers = "sw600dp-land")
    public void aTapOnThePictureBringsTheControlsUpAndTheNextTakesThemAway() throws Exception {
        PlayerFragment fragment = playPastItsUpNext();
        View overlay = fragment.getView();
        View[] controls = {overlay.findViewById(R.id.player_footer), overlay.findViewById(R.id.overlay_horizontal_play_pause),
                overlay.findViewById(R.id.player_menu_button)};
        for (boolean shown : new boolean[]{true, false, true}) {
            tapAboveTheEpisodes(fragment);
            for (View control : controls) {
                assertEquals(shown, control.isShown());
            }
            assertTrue(overlay.findViewById(R.id.player_header_overlay).isShown());
            assertFalse(overlay.findViewById(R.id.episodes_overlay).isShown());
        }
    }

    /**
     * On a phone, whose isPhone PlayerOverlayController reads as its isTabletLayout, a tap on the picture above the
     * episodes panel takes the panel away (that tap does no more); the next brings up the footer, play/pause and player
     * menu (Settings, Info) with the panel; the next takes the panel away, the one after the controls, and the next
     * brings both back. They stand in the window, none under the panel (it peeks below play/pause, the footer over it),
     * whose episode rows read as its title (white): a tap on play/pause pauses. The header stands at the top, with no app
     * bar over it, and no Media3 controller shows.
     */
    @Test
    public void onAPhoneATapOnThePictureBringsTheControlsUpWithTheEpisodesPanel() throws Exception {
        PlayerFragment fragment = playPastItsUpNext();
        View overlay = fragment.getView();
        PlayerMenuButton menu = overlay.findViewById(R.id.player_menu_button);
        View[] controls = {overlay.findViewById(R.id.player_footer), overlay.findViewById(R.id.overlay_horizontal_play_pause), menu};
        for (boolean[] shown : new boolean[][]{{false, false}, {true, true}, {false, true}, {false, false}, {true, true}}) {
            tapAboveTheEpisodes(fragment);
            assertEquals(shown[0], overlay.findViewById(R.id.episodes_overlay).isShown());
            for (View control : controls) {
                assertEquals(shown[1], control.isShown());
            }
        }
        assertTrue(menu.getMenu().findItem(R.id.player_menu_settings).isVisible());
        assertTrue(menu.getMenu().findItem(R.id.player_menu_info).isVisible());
        View panel = overlay.findViewById(R.id.episodes_overlay);
        ViewGroup layers = (ViewGroup) panel.getParent();
        Rect under = new Rect();
        panel.getGlobalVisibleRect(under);
        for (View control : controls) {
            Rect at = new Rect();
            assertTrue(control.getGlobalVisibleRect(at) && at.width() == control.getWidth() && at.height() == control.getHeight());
            View layer = control;
            while (layer.getParent() != layers) layer = (View) layer.getParent();
            assertTrue(!Rect.intersects(at, under) || layers.indexOfChild(layer) > layers.indexOfChild(panel));
        }
        // the panel's episode rows read as its title does
        ViewGroup rows = overlay.findViewById(R.id.series_episodes);
        assertEquals(((TextView) overlay.findViewById(R.id.series_info)).getCurrentTextColor(),
                ((TextView) rows.getChildAt(0)).getCurrentTextColor());
        controls[1].getGlobalVisibleRect(under);
        tap(fragment, under.exactCenterX(), under.exactCenterY());
        assertFalse(fragment.getPlayer().session.player.holder.exoPlayer.getPlayWhenReady());
        // paused, the app's overlay is still the one set of controls (no Media3 controller), and no app bar stands over its header
        assertFalse(fragment.requireActivity().findViewById(R.id.exo_controller).isShown());
        int[] header = new int[2];
        overlay.findViewById(R.id.player_header_overlay).getLocationOnScreen(header);
        assertEquals(0, header[1]);
    }

    /** On a phone, a quick flick up on the picture brings back the series' episodes panel that a tap took away. */
    @Test
    public void aFlickUpOnThePictureBringsUpTheEpisodes() throws Exception {
        PlayerFragment fragment = playPastItsUpNext();
        View panel = fragment.getView().findViewById(R.id.episodes_overlay);
        tapAboveTheEpisodes(fragment);
        assertFalse(panel.isShown());
        View.OnTouchListener touch = shadowOf(fragment.view).getOnTouchListener();
        long t = SystemClock.uptimeMillis();
        touch.onTouch(fragment.view, MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 300, 0));
        for (int i = 1; i <= 3; i++) {
            touch.onTouch(fragment.view, MotionEvent.obtain(t, t + 10 * i, i < 3 ? MotionEvent.ACTION_MOVE : MotionEvent.ACTION_UP, 100, 300 - 80 * i, 0));
        }
        assertTrue(panel.isShown());
    }

    /** The first episode of brand-1's page plays; its up-next card, which shows for its last five seconds (all of it), is closed. */
    private static PlayerFragment playPastItsUpNext() throws Exception {
        BrandItem page = brandPage("brand-1");
        PlayerFragment fragment = host(play(page.mAnchoredSeries.getItems().get(0), page.mAnchoredSeries, page));
        awaitAuthorisation(fragment);
        View upNext = fragment.getView().findViewById(R.id.up_next_overlay);
        for (int i = 0; i < 300 && !upNext.isShown(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        upNext.findViewById(R.id.up_next_close).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return fragment;
    }

    /** A finger's tap on the picture just above the episodes panel's place and left of the controls. */
    private static void tapAboveTheEpisodes(PlayerFragment fragment) {
        int[] at = new int[2];
        fragment.getView().findViewById(R.id.episodes_overlay).getLocationOnScreen(at);
        tap(fragment, fragment.requireActivity().getWindow().getDecorView().getWidth() / 8f, at[1] - 10);
    }

    /** A finger's tap on the screen at x, y; a single tap once the double tap's time has passed. */
    private static void tap(PlayerFragment fragment, float x, float y) {
        View screen = fragment.requireActivity().getWindow().getDecorView();
        long t = SystemClock.uptimeMillis();
        screen.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        screen.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(350));
    }

    /** Signed in, past playback's hidden-string guards; signOut undoes both. */
    static void signIn() throws Exception {
        com.bt.tve.otg.login.LoginRepository.updateLoginType(com.bt.tve.otg.login.LoginRepository.LoginType.LOGGED_IN, "test");
        InstrumentedHttpURLConnectionImpl.methodCache.put(-1387966381, o.HomeMenuTest.class.getMethod("untampered"));
    }

    @org.junit.After
    public void signOut() {
        InstrumentedHttpURLConnectionImpl.methodCache.clear();
        com.bt.tve.otg.login.LoginRepository.updateLoginType(com.bt.tve.otg.login.LoginRepository.LoginType.NOT_LOGGED_IN, "test");
    }

    /**
     * Signed in: brand-1's page as a packshot's tap opens it, in front (its resume registers it for watch progress),
     * laid out until its episode rows show; its list.
     */
    static androidx.recyclerview.widget.RecyclerView brandPageInFront() throws Exception {
        signIn();
        com.bt.tve.otg.BaseActivity main = Robolectric.buildActivity(com.bt.tve.otg.BaseActivity.class).setup().get();
        HomeFragment home = new HomeFragment();
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        View root = AssetDetailsTest.openBrandPage(home, "brand-1");
        main.addContentView((View) root.getParent(), new ViewGroup.LayoutParams(-1, -1));
        home.getChildFragmentManager().findFragmentById(R.id.content_fragment_main).onResume();
        androidx.recyclerview.widget.RecyclerView list = root.findViewById(R.id.asset_details_list);
        AssetDetailsTest.layOutUntilEpisodeRows(root, list);
        return list;
    }

    /** The player that a tap started plays the episode. */
    private void assertPlays(String episodeId) throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        PlayerController player = awaitAuthorisation(host(shadowOf((Application) app).getNextStartedActivity()));
        assertEquals(PlayerController.State.PLAYBACK, player.state);
        assertEquals(backend.url() + "/media/" + episodeId + "/manifest.mpd", player.session.config.mContentUrl);
    }

    /**
     * The player plays a while (past a whole second); back: it lets go, and its stop's completion asks for the anchor of
     * what played (CWAnchorTask), which the page in front (pageId) takes: onWatchProgressChanged caches it under its id.
     * (An executor's task counts miss a task just handed to an idle thread, so they tell no end.)
     */
    static void playAWhileAndGoBack(PlayerFragment fragment, String pageId) throws Exception {
        ExoPlayer engine = awaitAuthorisation(fragment).session.player.holder.exoPlayer;
        for (int i = 0; i < 300 && engine.getCurrentPosition() < 1500L; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        o.EpisodeItemEntry before = WatchProgressNotifier.get(pageId);
        fragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
        for (int i = 0; i < 200 && WatchProgressNotifier.get(pageId) == before; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * A tablet's brand page, signed in: the header's call to action of a product without a VOD action is the
     * alternative button (app/ActionHelper), which plays the episode where watching goes on; no empty button stands
     * beside it.
     */
    @Test
    @Config(qualifiers = "sw600dp-land")
    public void aTabletsBrandPagePlaysItsCallToAction() throws Exception {
        View header = brandPageInFront().findViewHolderForAdapterPosition(0).itemView;
        assertFalse(header.findViewById(R.id.call_to_action_btn).isShown());
        header.findViewById(R.id.call_to_action_alt_btn).performClick();
        assertPlays("brand-1-s1-e1");
    }

    /**
     * The page after the player: on brand-1's page The Storm, played from its Series 1 row a while, is
     * where watching goes on: back, the page in front again offers Resume on it (the stop's completion asks for the
     * anchor of what played, which reaches the page), and its header's Play plays it, not Arrival.
     */
    @Test
    public void aBrandPagesPlayPlaysTheEpisodeWhereWatchingGoesOn() throws Exception {
        androidx.recyclerview.widget.RecyclerView list = brandPageInFront();
        // the row's first tap selects it, the second plays it
        for (int tap = 0; tap < 2; tap++) {
            list.scrollToPosition(3);
            shadowOf(Looper.getMainLooper()).idle();
            list.findViewHolderForAdapterPosition(3).itemView.performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        playAWhileAndGoBack(host(shadowOf((Application) app).getNextStartedActivity()), "brand-1");
        list.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup play = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.call_to_action_btn);
        assertTrue(((TextView) play.getChildAt(0)).getText().toString().contains("Resume"));
        play.performClick();
        assertPlays("brand-1-s1-e2");
    }

    /**
     * Continue watching: the episode of the continue-watching rail, launched from the
     * position that the rail gives (PlaybackLauncher.launchAsset, whose part past playVod's
     * hidden-string guard is launchVod), starts there, though the series' copy of it has watched
     * nothing: the player plays the request's start options.
     */
    @Test
    public void anEpisodePlaysFromItsContinueWatchingPosition() throws Exception {
        DiscoveryFeed[] feed = new DiscoveryFeed[1];
        new FeedRequestTask("continuewatching", "home", 1, 20, 0, false, null, false, new FeedRequestTask.Callback() {
            public void onError(ConnectivityProvider error) {
            }

            public void onSuccess(DiscoveryFeed loaded) {
                feed[0] = loaded;
            }
        }).setExecutor(TrackerEvent.ExecutorType.DEFAULT);
        for (int i = 0; i < 200 && feed[0] == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        DiscoveryFeedItem watched = feed[0].mEntries[0];
        assertEquals(2, watched.getWatchedTimeSec());
        BrandItem page = brandPage("brand-1");
        Carousel.Item episode = page.mAnchoredSeries.findItem(watched.getId());
        episode.setWatchedTimeMs(0L);
        PlaybackLauncher.launchVod(episode, page.mAnchoredSeries, episode, episode, "home", HTTPTask.COLLECTION,
                new PlaybackRequest.StartOptions(watched.getWatchedTimeSec()));
        PlayerController player = awaitAuthorisation(host(shadowOf((Application) app).getNextStartedActivity()));
        assertEquals(PlayerController.State.PLAYBACK, player.state);
        assertEquals(2, player.session.config.getStartTimeForPlayback());
        assertTrue(player.session.player.holder.exoPlayer.getCurrentPosition() >= 2000L);
    }

    @Test
    public void aChannelPlaysLiveInTheLivePlayer() throws Exception {
        Channel channel = GsonParser.fromJson("{\"id\":\"101\",\"title\":\"Channel One\",\"channelNumber\":1,"
                + "\"isSubscribed\":true,\"isWatchable\":true,\"serviceID\":\"s101\"}", Channel.class);
        // PlaybackLauncher.playChannel's request, past its hidden-string guard
        PlaybackRequests.submit(new InstrumentedOutputStream(channel));
        Intent intent = shadowOf((Application) app).getNextStartedActivity();
        assertEquals(channel, LivePlayerFragment.getChannel(intent.getExtras()));
        PlayerFragment fragment = host(intent);
        assertTrue(fragment instanceof LivePlayerFragment);
        assertEquals(PlayerController.State.PLAYBACK, awaitAuthorisation(fragment).state);
        assertEquals(backend.url() + "/media/101/manifest.mpd", fragment.getPlayer().session.config.mContentUrl);
        assertTrue(playToTheEnd(fragment));
    }

    /**
     * On the phone as the launcher sets it up, held upright, signed in and past playChannel's hidden-string
     * guard: a finger's tap on Live now's Channel One opens the player screen in landscape, as it asks, and it plays,
     * its picture from the top of the screen (no app bar) under no Media3 controller.
     */
    @Test
    @Config(qualifiers = "port")
    public void aChannelTappedOnAnUprightPhonePlaysInLandscape() throws Exception {
        com.bt.tve.otg.login.LoginRepository.updateLoginType(com.bt.tve.otg.login.LoginRepository.LoginType.LOGGED_IN, "test");
        InstrumentedHttpURLConnectionImpl.methodCache.put(-1387966381, o.HomeMenuTest.class.getMethod("untampered"));
        try {
            com.bt.tve.otg.MainActivity main = Robolectric.buildActivity(com.bt.tve.otg.MainActivity.class).setup().visible().get();
            HomeFragment home = o.HomeMenuTest.home(main);
            home.rails.scrollToPosition(2);
            home.rails.requestLayout();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            View tile = ((o.CarouselViewHolder) o.HomeMenuTest.row(home, 2)).packshots.getChildAt(0);
            int[] at = new int[2];
            tile.getLocationOnScreen(at);
            View screen = main.getWindow().getDecorView();
            long t = SystemClock.uptimeMillis();
            float x = at[0] + tile.getWidth() / 2f, y = at[1] + tile.getHeight() / 2f;
            screen.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
            screen.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
            shadowOf(Looper.getMainLooper()).idle();
            PlayerFragment fragment = host(shadowOf((Application) app).getNextStartedActivity());
            assertEquals(PlayerController.State.PLAYBACK, awaitAuthorisation(fragment).state);
            assertEquals(android.content.res.Configuration.ORIENTATION_LANDSCAPE, fragment.getResources().getConfiguration().orientation);
            // the picture fills the screen from its top, with no app bar over it and no Media3 controller on it
            int[] picture = new int[2];
            fragment.requireActivity().findViewById(R.id.player_video_view).getLocationOnScreen(picture);
            assertEquals(0, picture[1]);
            assertFalse(fragment.requireActivity().findViewById(R.id.exo_controller).isShown());
        } finally {
            InstrumentedHttpURLConnectionImpl.methodCache.clear();
            com.bt.tve.otg.login.LoginRepository.updateLoginType(com.bt.tve.otg.login.LoginRepository.LoginType.NOT_LOGGED_IN, "test");
        }
    }

    @Test
    public void anEpisodeTheCatalogueLacksShowsThePlaybackError() throws Exception {
        Carousel series = GsonParser.fromJson("{\"id\":\"brand-1-s1\",\"items\":[{\"id\":\"brand-1-s1-e9\",\"title\":\"Gone\","
                + "\"runtime\":6,\"vod\":{\"playbackGuid\":\"brand-1-s1-e9\"}}]}", Carousel.class);
        Carousel.Item episode = series.getItems().get(0);
        episode.setTracking(o.ProductType.BRAND);
        PlayerFragment fragment = host(play(episode, series, brandPage("brand-1")));
        // the backend's refusal ends the authorisation, so that a retry asks again, and shows
        assertEquals(PlayerController.State.NONE, awaitAuthorisation(fragment).state);
        assertEquals("B404", ((PlayerActivity) fragment.getActivity()).playerError.getErrorCode());
    }

    /** A network that drops while an episode plays: the engine's error is the app's network error, N001 (ErrorMap's player map). */
    @Test
    public void aNetworkDroppedWhilePlayingShowsTheNetworkError() throws Exception {
        BrandItem page = brandPage("brand-1");
        PlayerFragment fragment = host(play(page.mAnchoredSeries.getItems().get(0), page.mAnchoredSeries, page));
        assertEquals(PlayerController.State.PLAYBACK, awaitAuthorisation(fragment).state);
        // the engine loads the stream again, and the network is gone
        backend.stop();
        ExoPlayer engine = fragment.getPlayer().session.player.holder.exoPlayer;
        engine.stop();
        engine.prepare();
        PlayerActivity screen = (PlayerActivity) fragment.getActivity();
        // the clock moves 100 ms a step through the engine's retries
        for (int i = 0; i < 300 && screen.playerError == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertEquals("N001", screen.playerError.getErrorCode());
    }

    /** Picture-in-picture and multi-window: the player screen tells its player fragment, whose overlay follows. */
    @Test
    public void pictureInPictureReachesThePlayer() throws Exception {
        BrandItem page = brandPage("brand-1");
        PlayerFragment fragment = host(play(page.mAnchoredSeries.getItems().get(0), page.mAnchoredSeries, page));
        PlayerActivity activity = (PlayerActivity) fragment.getActivity();
        View footer = fragment.getView().findViewById(2131362622);
        for (boolean inPip : new boolean[]{true, false}) {
            footer.setVisibility(View.VISIBLE);
            activity.onPictureInPictureModeChanged(inPip, activity.getResources().getConfiguration());
            assertEquals(View.GONE, footer.getVisibility());
        }
        // and multi-window: the overlay's series controls leave out the up-next button while the window is split
        View upNext = fragment.getView().findViewById(2131362037);
        for (boolean split : new boolean[]{true, false}) {
            activity.onMultiWindowModeChanged(split, activity.getResources().getConfiguration());
            fragment.onConfigurationChanged(activity.getResources().getConfiguration());
            assertEquals(split ? View.GONE : View.VISIBLE, upNext.getVisibility());
        }
    }

    /** The player menu's items act through its item listener: the subtitles item turns them on, then off. */
    @Test
    public void thePlayerMenusSubtitlesItemTogglesSubtitles() throws Exception {
        BrandItem page = brandPage("brand-1");
        PlayerFragment fragment = host(play(page.mAnchoredSeries.getItems().get(0), page.mAnchoredSeries, page));
        android.view.Menu menu = ((PlayerMenuButton) fragment.getView().findViewById(R.id.player_menu_button)).getMenu();
        for (boolean on : new boolean[]{true, false}) {
            assertTrue(menu.performIdentifierAction(R.id.subtitles, 0));
            assertEquals(on, menu.findItem(R.id.subtitles).isChecked());
            assertEquals(on, AccessibilityConfig.isSubtitlesEnabled());
        }
    }

    /**
     * Back on the on-demand player: the programme info closes first (the view model's back handler), then the
     * player goes as its back link leaves it: the player lets go and the backend keeps the play point.
     */
    @Test
    public void backClosesThePlayersInfoThenThePlayer() throws Exception {
        BrandItem page = brandPage("brand-1");
        PlayerFragment fragment = host(play(page.mAnchoredSeries.getItems().get(1), page.mAnchoredSeries, page));
        PlayerActivity activity = (PlayerActivity) fragment.getActivity();
        PlayerController player = awaitAuthorisation(fragment);
        // the stop keeps a play point of whole seconds: let the engine play past one
        for (int i = 0; i < 300 && player.session.player.holder.exoPlayer.getCurrentPosition() < 1500L; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        PlayerOverlayStateManager overlays = fragment.getViewModel().overlayStateManager;
        overlays.setState(PlayerOverlayStateManager.State.SHOWING_OVERLAYS, "controls shown");
        ((InfoOverlayController) overlays.getInfoListener()).showInfo();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(PlayerOverlayStateManager.State.SHOWING_INFO, overlays.state);
        activity.getOnBackPressedDispatcher().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(PlayerOverlayStateManager.State.SHOWING_OVERLAYS, overlays.state);
        assertFalse(activity.isFinishing());
        activity.getOnBackPressedDispatcher().onBackPressed();
        for (int i = 0; i < 200 && !activity.isFinishing(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(activity.isFinishing());
        assertEquals(null, fragment.getPlayer());
        // the stop reaches the backend on a background task: wait for it
        String watching = "";
        for (int i = 0; i < 200 && !watching.contains("brand-1-s1-e2"); i++) {
            Thread.sleep(50);
            try (java.io.InputStream in = new java.net.URL(backend.url() + "/continuewatching").openStream()) {
                watching = new String(in.readAllBytes());
            }
        }
        assertTrue(watching, watching.contains("brand-1-s1-e2"));
    }

    /**
     * Leaving the on-demand player lets go of its screen: once the finished screen's fragment and view model have
     * gone, the overlays' shared registry holds no listener of its overlay state (which holds its controllers).
     */
    @Test
    public void theClosedPlayersOverlayStateLeavesTheSharedRegistry() throws Exception {
        BrandItem page = brandPage("brand-1");
        PlayerFragment fragment = host(play(page.mAnchoredSeries.getItems().get(0), page.mAnchoredSeries, page));
        awaitAuthorisation(fragment);
        Object listener = fragment.getViewModel().overlayStateManager.overlayControlListener;
        fragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(fragment.requireActivity().isFinishing());
        fragment.getParentFragmentManager().beginTransaction().remove(fragment).commitNow();
        Field registry = player.PlayerOverlayController.class.getDeclaredField("overlayControlListeners");
        registry.setAccessible(true);
        assertFalse(((java.util.Set<?>) registry.get(null)).contains(listener));
    }

    /** Gives the fragment the activity's host and fragment manager, as adding it would, without its onCreate. */
    public static void hostIn(Fragment fragment, FragmentActivity activity) throws Exception {
        Field controller = FragmentActivity.class.getDeclaredField("mFragments");
        controller.setAccessible(true);
        Field host = controller.getType().getDeclaredField("mHost");
        host.setAccessible(true);
        Field fragmentHost = Fragment.class.getDeclaredField("mHost");
        fragmentHost.setAccessible(true);
        fragmentHost.set(fragment, host.get(controller.get(activity)));
        Field manager = Fragment.class.getDeclaredField("mFragmentManager");
        manager.setAccessible(true);
        manager.set(fragment, activity.getSupportFragmentManager());
    }

    /**
     * Lets the player run (the clock moves 100 ms a step) until it lets go of its stream; true when
     * the stream was ready on the way.
     */
    public static boolean playToTheEnd(PlayerFragment fragment) throws Exception {
        boolean ready = false;
        for (int i = 0; i < 100 && fragment.getPlayer() != null && fragment.getPlayer().state != PlayerController.State.NONE; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            PlayerController player = fragment.getPlayer();
            ready |= player != null && player.session != null && player.session.player.state == DrmPlayer.State.PLAYBACK;
        }
        return ready && (fragment.getPlayer() == null || fragment.getPlayer().state == PlayerController.State.NONE);
    }

    /** The overlay's own gestures, which a double tap does not reach. */
    static final class NoGestures implements PlayerTouchListener.GestureListener {
        public void onLongPress() {
        }

        public void onSingleTapConfirmed(MotionEvent event) {
        }

        public void onSwipeDown() {
        }

        public void onSwipeUp() {
        }

        public boolean isSwipeUpEnabled() {
            return false;
        }

        public boolean isSwipeDownEnabled() {
            return false;
        }

        public boolean onScroll(float x, float y) {
            return false;
        }

        public void onScrollFinished() {
        }
    }
}
