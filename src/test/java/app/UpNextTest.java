package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.bt.tve.otg.MainActivity;
import com.bt.tve.otg.NativeBackendTestBase;
import com.bt.tve.otg.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import model.BrandItem;
import o.PlayerController;
import o.VodOverlayController;

/**
 * Up next on the device: an episode played from its details page shows, towards its end,
 * the card with the series' next episode (again after the overlays hid it), which counts down to the
 * end and goes on into that episode; the last episode of the series offers no next one, and at its end more like
 * this, whose tile leaves the player for the tile's page.
 */
@Config(qualifiers = "land")
public class UpNextTest extends NativeBackendTestBase {

    @Test
    public void theCardCountsDownIntoTheSeriesNextEpisode() throws Exception {
        assertEquals(0, initDevice("Tab 10"));
        PlaybackTest.setUpDevice(app);
        // the main screen, which the player screen goes over
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        HomeFragment home = o.HomeMenuTest.home(main.get());
        main.pause().stop();
        BrandItem page = PlaybackTest.brandPage("brand-1");
        VodPlayerFragment fragment = (VodPlayerFragment) PlaybackTest.host(
                PlaybackTest.play(page.mAnchoredSeries.getItems().get(0), page.mAnchoredSeries, page));
        VodOverlayController overlay = fragment.getVodOverlayController();
        TextView countdown = fragment.getView().findViewById(R.id.up_next_overlay).findViewById(R.id.up_next_countdown);
        // the episode plays on to its end as the clock goes, its position reported each second
        List<String> counted = new ArrayList<>();
        boolean shownAgain = false;
        for (int i = 0; i < 150 && fragment.playerData.playable.getId().equals("brand-1-s1-e1"); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (overlay.upNext.upNextOverlay.getVisibility() == View.VISIBLE && !counted.contains(countdown.getText().toString())) {
                assertEquals("Harbour Lights Season 1 Ep. 2 - Harbour Lights: The Storm", overlay.upNext.upNextTitle.getText().toString());
                shownAgain = !counted.isEmpty();
                if (counted.isEmpty()) {
                    // the overlays hide (their auto-hide), and the card with them; its trigger stands, so it shows again
                    overlay.hideOverlays();
                    assertEquals(View.GONE, overlay.upNext.upNextOverlay.getVisibility());
                }
                counted.add(countdown.getText().toString());
            }
        }
        assertTrue(String.valueOf(counted), shownAgain && counted.size() > 1 && counted.contains("Next episode in 1 second"));
        // at the end the next episode plays in the same player, and the series' last offers none
        assertEquals("brand-1-s1-e2", fragment.playerData.playable.getId());
        PlayerController player = PlaybackTest.awaitAuthorisation(fragment);
        assertEquals(PlayerController.State.PLAYBACK, player.state);
        assertEquals(backend.url() + "/media/brand-1-s1-e2/manifest.mpd", player.session.config.mContentUrl);
        assertEquals(-1, overlay.upNext.triggerPosMs);
        // at its end more like this lists the other brands; a tile's tap leaves the player, and once the main screen
        // is in front again the tile's page opens there (and stops in its onCreate's hidden-string check)
        androidx.recyclerview.widget.RecyclerView tiles = fragment.getView().findViewById(R.id.mlt_list);
        for (int i = 0; i < 150 && !(app.getString(R.string.player_state_ended).equals(fragment.playerState)
                && tiles.isShown() && tiles.getChildCount() > 0); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertEquals(app.getString(R.string.player_state_ended), fragment.playerState);
        tiles.getChildAt(0).performClick();
        for (int i = 0; i < 200 && !fragment.requireActivity().isFinishing(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(fragment.requireActivity().isFinishing());
        main.restart();
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> {
            main.resume();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        });
        AssetDetailsFragment tilePage = (AssetDetailsFragment) home.getChildFragmentManager().findFragmentById(R.id.content_fragment_main);
        assertEquals("Garden Hour", PackshotCache.get(tilePage.requireArguments().getInt("param_asset")).getTitle());
    }
}
