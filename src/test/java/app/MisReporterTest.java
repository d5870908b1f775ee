package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.ExoPlayer;

import com.bt.tve.otg.NativeBackendTestBase;
import com.bt.tve.otg.PlayerActivity;
import com.bt.tve.otg.R;
import com.bt.tve.otg.login.LoginRepository;
import com.bt.tve.otg.reporting.ErrorMap;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import model.BrandItem;

import o.SettingsFragment;

/**
 * MIS events leave the app through the listener its start added, errors through EventTracker: a
 * screen view and the errors it builds reach the backend, unless the native library failed to load
 * on this ABI.
 */
public class MisReporterTest extends NativeBackendTestBase {
    @Test
    public void aScreenViewAndErrorsReachTheBackendUnlessTheAbiFailed() throws Exception {
        assertEquals(0, initDevice("Tab 10"));
        LoginRepository.updateLoginType(LoginRepository.LoginType.LOGGED_IN, "test");
        // the settings screen's device management row (its onCreate stops in BaseFragment's check)
        View row = new View(app);
        row.setId(R.id.device_management_button);
        new SettingsFragment().onClick(row);
        assertTrue(misEvents(), misEvents().contains("{\"type\":\"DeviceMgmt\",\"name\":\"\",\"data\":\"\"}"));

        // a known code gives its own message, an unknown one the generic message
        assertEquals("Please check your connection and try again. (N001)", ErrorMap.createError("N001", "feed", null).getMessage());
        assertEquals("Sorry, there's been a problem. Please try again. (Q042)", ErrorMap.createError("Q042", "feed", null).getMessage());
        assertTrue(misEvents(), misEvents().contains("{\"type\":\"Error\",\"name\":\"N001\",\"data\":\"{\\\"errorDetail\\\":\\\"feed\\\",\\\"error\\\":\\\"N001\\\"}\"}"));
        assertTrue(misEvents().contains("\"name\":\"Q042\""));

        NativeLibraryState.abiFailed = true;
        try {
            ErrorMap.createError("N002", "feed", null);
        } finally {
            NativeLibraryState.abiFailed = false;
        }
        assertFalse(misEvents().contains("N002"));
    }

    /**
     * A playing episode's stream that cannot be read (M009), then one whose address cannot be reached (N001):
     * each failure reaches MIS as one Error event and one PlayerError event named by its code.
     */
    @Test
    @Config(qualifiers = "land")
    public void eachFailureOfAPlayingEpisodeIsOneErrorEvent() throws Exception {
        assertEquals(0, initDevice("Tab 10"));
        PlaybackTest.setUpDevice(app);
        BrandItem page = PlaybackTest.brandPage("brand-1");
        int port;
        try (java.net.ServerSocket gone = new java.net.ServerSocket(0)) {
            port = gone.getLocalPort();
        }
        String[][] failures = {{"M009", backend.url() + "/media/brand-1-s1-e1/gone.mpd"}, {"N001", "http://127.0.0.1:" + port + "/manifest.mpd"}};
        for (String[] failure : failures) {
            PlayerFragment fragment = PlaybackTest.host(PlaybackTest.play(page.mAnchoredSeries.getItems().get(0), page.mAnchoredSeries, page));
            ExoPlayer engine = PlaybackTest.awaitAuthorisation(fragment).session.player.holder.exoPlayer;
            // the engine loads the stream again, from where it fails
            engine.setMediaItem(MediaItem.fromUri(failure[1]));
            engine.prepare();
            PlayerActivity screen = (PlayerActivity) fragment.getActivity();
            for (int i = 0; i < 300 && screen.playerError == null; i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            }
            assertEquals(failure[0], screen.playerError.getErrorCode());
        }
        // the events are sent and not waited on
        for (int i = 0; i < 100 && misEvents().split("\"name\":\"N001\"", -1).length < 3; i++) {
            Thread.sleep(20);
        }
        for (String[] failure : failures) {
            assertEquals(misEvents(), 1, misEvents().split("\"type\":\"Error\",\"name\":\"" + failure[0] + "\"", -1).length - 1);
            // the player's own event, named by the failure's code
            assertEquals(misEvents(), 1, misEvents().split("\"type\":\"PlayerError\",\"name\":\"" + failure[0] + "\"", -1).length - 1);
        }
    }

    private String misEvents() throws Exception {
        try (InputStream in = new URL(backend.url() + "/misEvents").openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
