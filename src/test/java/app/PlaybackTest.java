package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.media3.ui.PlayerView;

import com.bt.tve.otg.NativeBackendTestBase;
import com.bt.tve.otg.PlayerActivity;
import com.bt.tve.otg.util.ContextInitializer;
import com.bt.tve.otg.util.GsonParser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import core.Carousel;
import o.AndroidLoggingInterface;
import o.Channel;
import o.PlaybackContext;
import o.PlayerController;
import o.ProductType;
import player.LivePlayerFragment;
import player.PlayerTouchListener;

/**
 * Streaming playback (job 9): an episode's play request opens the player screen, whose player gets
 * the stream authorised and plays it to the end; a double tap on the picture zooms it. A channel's
 * request plays it in the live player; an episode that the backend lacks ends in the playback error;
 * picture-in-picture reaches the player.
 */
public class PlaybackTest extends NativeBackendTestBase {

    /** Idles the main looper until the player's authorisation has ended. */
    static PlayerController awaitAuthorisation(PlayerFragment fragment) throws Exception {
        PlayerController player = fragment.getPlayer();
        for (int i = 0; i < 200 && player.state == PlayerController.State.REQUESTING_AUTH; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return player;
    }

    /** Series 1 of brand 1 with the one episode, marked as the series page's task marks its episodes. */
    static Carousel series(String id, String title) {
        Carousel series = GsonParser.fromJson("{\"id\":\"brand-1-s1\",\"items\":[{\"id\":\"" + id + "\",\"title\":\""
                + title + "\",\"runtime\":3600,\"vod\":{\"playbackGuid\":\"" + id + "\"}}]}", Carousel.class);
        Carousel.Item episode = series.findItem(id);
        episode.setTracking(ProductType.BRAND);
        episode.mBrandId = "brand-1";
        episode.mSeriesId = series.getId();
        return series;
    }

    @Test
    public void anEpisodeOpensThePlayerScreenAndItsStreamIsAuthorised() throws Exception {
        ContextInitializer.init(app);
        assertEquals(0, initDevice("Tab 10"));
        Carousel series = series("brand-1-s1-e1", "Arrival");
        Carousel.Item episode = series.findItem("brand-1-s1-e1");
        // PlaybackLauncher.playEpisode's request, past its hidden-string guard
        InstrumentedOutputStream request = new InstrumentedOutputStream(episode, series, episode,
                PlaybackContext.ContentType.FEATURE);
        request.item = episode;
        request.source = "series";
        AndroidTimerInterface.launch(request);
        Intent intent = shadowOf((Application) app).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("brand-1-s1-e1", intent.getStringExtra("PARAM_ASSET_ID"));
        assertEquals("FEATURE", intent.getStringExtra("PARAM_TYPE"));
        assertNotNull(intent.getExtras().get("PARAM_PLAYER_DATA"));
        // The hosted player fragment stops in BaseFragment.onCreate's hidden-string check; behind it,
        // its player asks for the stream as VodPlayerFragment.onResult does
        VodPlayerFragment fragment = new VodPlayerFragment();
        fragment.view = new PlayerView(app);
        fragment.container = new FrameLayout(app);
        fragment.setupPlayer();
        fragment.getPlayer().requestPlayback(new PlaybackContext(episode, false, PlaybackContext.ContentType.FEATURE, episode));
        PlayerController player = awaitAuthorisation(fragment);
        assertEquals(PlayerController.State.PLAYBACK, player.state);
        assertEquals(backend.url() + "/media/brand-1-s1-e1/manifest.mpd", player.session.config.mContentUrl);
        // the overlay's touch listener on the player surface (PlayerOverlayController.initViews)
        PlayerTouchListener touch = new PlayerTouchListener(app, fragment, new NoGestures());
        long t = SystemClock.uptimeMillis();
        for (long at : new long[]{t, t + 100}) {
            touch.onTouch(fragment.view, MotionEvent.obtain(at, at, MotionEvent.ACTION_DOWN, 100, 100, 0));
            touch.onTouch(fragment.view, MotionEvent.obtain(at, at + 50, MotionEvent.ACTION_UP, 100, 100, 0));
        }
        assertTrue(fragment.isZoomed());
        // as onCreateView and startPlayback set them
        fragment.viewModel = new AndroidLoggingInterface();
        fragment.playerData = PlayerDataCache.get(intent.getIntExtra("PARAM_PLAYER_DATA", -1));
        assertTrue(playToTheEnd(fragment));
        // the stop ended the backend's session at the end's play point
        assertTrue(get("/continuewatching?id=brand-1-s1-e1").contains("\"watchedTime\":2"));
    }

    @Test
    public void aChannelPlaysLiveInTheLivePlayer() throws Exception {
        ContextInitializer.init(app);
        assertEquals(0, initDevice("Tab 10"));
        Channel channel = GsonParser.fromJson("{\"id\":\"101\",\"title\":\"Channel One\",\"channelNumber\":1,"
                + "\"isSubscribed\":true,\"isWatchable\":true,\"serviceID\":\"s101\"}", Channel.class);
        // PlaybackLauncher.playChannel's request, past its hidden-string guard
        PlaybackRequests.submit(new InstrumentedOutputStream(channel));
        Intent intent = shadowOf((Application) app).getNextStartedActivity();
        assertEquals("101", intent.getStringExtra("PARAM_ASSET_ID"));
        assertEquals(channel, LivePlayerFragment.getChannel(intent.getExtras()));
        // the live player, behind BaseFragment.onCreate's check, as onCreateView and PlayerActivity start it
        LivePlayerFragment fragment = new LivePlayerFragment();
        fragment.setArguments(intent.getExtras());
        fragment.view = new PlayerView(app);
        fragment.container = new FrameLayout(app);
        fragment.viewModel = new AndroidLoggingInterface();
        fragment.setupPlayer();
        fragment.startPlayback();
        fragment.onLocationReady();
        assertEquals(PlayerController.State.PLAYBACK, awaitAuthorisation(fragment).state);
        assertEquals(backend.url() + "/media/101/manifest.mpd", fragment.getPlayer().session.config.mContentUrl);
        assertTrue(playToTheEnd(fragment));
    }

    @Test
    public void anEpisodeTheCatalogueLacksShowsThePlaybackError() throws Exception {
        ContextInitializer.init(app);
        assertEquals(0, initDevice("Tab 10"));
        Carousel.Item episode = series("brand-1-s1-e9", "Gone").findItem("brand-1-s1-e9");
        // a player screen that is brought back holds its fragment, which the check stops; this one is
        // hosted by it past the check
        PlayerActivity activity = Robolectric.buildActivity(PlayerActivity.class).create(new Bundle()).get();
        VodPlayerFragment fragment = new VodPlayerFragment();
        hostIn(fragment, activity);
        fragment.view = new PlayerView(app);
        fragment.container = new FrameLayout(app);
        fragment.viewModel = new AndroidLoggingInterface();
        fragment.setupPlayer();
        fragment.getPlayer().requestPlayback(new PlaybackContext(episode, false, PlaybackContext.ContentType.FEATURE, episode));
        // the backend's refusal ends the authorisation, so that a retry asks again, and shows
        assertEquals(PlayerController.State.NONE, awaitAuthorisation(fragment).state);
        assertEquals("B404", activity.playerError.getErrorCode());
    }

    /** Picture-in-picture: the player screen tells its player fragment, whose overlay hides as it goes in and comes out. */
    @Test
    @Config(qualifiers = "land")
    public void pictureInPictureReachesThePlayer() throws Exception {
        ContextInitializer.init(app);
        PlayerActivity activity = Robolectric.buildActivity(PlayerActivity.class).create(new Bundle()).start().resume().get();
        VodPlayerFragment fragment = new VodPlayerFragment();
        hostIn(fragment, activity);
        View footer = fragment.onCreateView(LayoutInflater.from(activity), null, null).findViewById(2131362622);
        activity.playerFragment = fragment;
        for (boolean inPip : new boolean[]{true, false}) {
            footer.setVisibility(View.VISIBLE);
            activity.onPictureInPictureModeChanged(inPip, activity.getResources().getConfiguration());
            assertEquals(View.GONE, footer.getVisibility());
        }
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

    /** A backend answer, as text. */
    String get(String path) throws Exception {
        Thread.sleep(200);
        try (java.io.InputStream in = new URL(backend.url() + path).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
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
