package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;

import com.bt.tve.otg.NativeBackendTestBase;
import com.bt.tve.otg.PlayerActivity;
import com.bt.tve.otg.util.ContextInitializer;

import org.junit.Test;
import org.robolectric.Robolectric;

import core.Carousel;
import o.AssetGroupAsyncTask;
import o.ConnectivityProvider;
import o.PlaybackContext;
import o.PlayerData;
import o.TrackerEvent;
import o.VodOverlayController;

/**
 * Up next on the device (job 19): the VOD player's up-next card offers the series' next episode,
 * and nothing after the last.
 */
public class UpNextTest extends NativeBackendTestBase implements AssetGroupAsyncTask.Callback {
    private Carousel series;

    @Test
    public void theCardOffersTheNextEpisodeAndNoneAfterTheLast() throws Exception {
        ContextInitializer.init(app);
        assertEquals(0, initDevice("Tab 10"));
        // the series page's episodes, as its tab loads them
        AssetGroupAsyncTask task = new AssetGroupAsyncTask(this, "brand-1-s1", "home", "brand-1", "Harbour Lights", "Series 1");
        task.setExecutor(TrackerEvent.ExecutorType.DEFAULT);
        for (int i = 0; i < 200 && series == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // the player's overlay as VodPlayerFragment.onCreateView makes it, past BaseFragment.onCreate's check
        PlayerActivity activity = Robolectric.buildActivity(PlayerActivity.class).create(new Bundle()).get();
        VodPlayerFragment fragment = new VodPlayerFragment();
        PlaybackTest.hostIn(fragment, activity);
        VodOverlayController overlay = new VodOverlayController(LayoutInflater.from(activity).inflate(2131558539, null), fragment);
        fragment.overlayController = overlay;

        play(fragment, series.getItems().get(0));
        assertTrue(overlay.upNext.upNextTitle.getText().toString().endsWith("Ep. 2 - Harbour Lights: The Storm"));
        assertEquals(3600 * 1000, overlay.upNext.triggerPosMs);
        play(fragment, series.getItems().get(1));
        assertEquals(-1, overlay.upNext.triggerPosMs);
    }

    /** The episode's data as the player loads it (startPlayback). */
    private void play(VodPlayerFragment fragment, Carousel.Item episode) {
        fragment.playerData = new PlayerData(episode, series, episode, PlaybackContext.ContentType.FEATURE);
        ((VodOverlayController) fragment.overlayController).updateContent(fragment.playerData);
    }

    @Override
    public void onSeriesLoaded(Carousel loaded) {
        series = loaded;
    }

    @Override
    public void onSeriesError(ConnectivityProvider error) {
    }
}
