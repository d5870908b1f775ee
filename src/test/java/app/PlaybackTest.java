package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.media3.ui.PlayerView;

import com.bt.tve.otg.NativeBackendTestBase;
import com.bt.tve.otg.PlayerActivity;
import com.bt.tve.otg.util.ContextInitializer;
import com.bt.tve.otg.util.GsonParser;

import org.junit.Test;

import core.Carousel;
import o.PlaybackContext;
import o.PlayerController;
import o.ProductType;
import player.PlayerTouchListener;

/**
 * Streaming playback (job 9): an episode's play request opens the player screen, whose player gets
 * the stream authorised; a double tap on the picture zooms it.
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

    @Test
    public void anEpisodeOpensThePlayerScreenAndItsStreamIsAuthorised() throws Exception {
        ContextInitializer.init(app);
        assertEquals(0, initDevice("Tab 10"));
        Carousel series = GsonParser.fromJson("{\"id\":\"brand-1-s1\",\"items\":[{\"id\":\"brand-1-s1-e1\","
                + "\"title\":\"Arrival\",\"runtime\":3600,\"vod\":{\"playbackGuid\":\"brand-1-s1-e1\"}}]}", Carousel.class);
        Carousel.Item episode = series.findItem("brand-1-s1-e1");
        // as the series page's task marks its episodes
        episode.setTracking(ProductType.BRAND);
        episode.mBrandId = "brand-1";
        episode.mSeriesId = series.getId();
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
