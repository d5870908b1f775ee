package app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bt.tve.otg.NativeBackendTestBase;
import com.bt.tve.otg.PlayerActivity;
import com.bt.tve.otg.R;
import com.bt.tve.otg.util.ContextInitializer;

import org.junit.Test;
import org.robolectric.Robolectric;

import androidx.media3.ui.PlayerView;

import core.Carousel;
import o.AssetGroupAsyncTask;
import o.ConnectivityProvider;
import o.PlaybackContext;
import o.PlayerData;
import o.TrackerEvent;
import o.VodOverlayController;

/**
 * More like this in the VOD player: a series' last episode, whose up next is "MLT", opens
 * the player's panel (app/MltOverlay) at its display position with the other brands that the
 * backend relates to it; a tap beside the panel closes it.
 */
public class MoreLikeThisPanelTest extends NativeBackendTestBase implements AssetGroupAsyncTask.Callback {
    private Carousel series;

    private static void idleUntil(java.util.function.BooleanSupplier done) throws Exception {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void theLastEpisodeEndsOnTheOtherBrands() throws Exception {
        ContextInitializer.init(app);
        assertEquals(0, initDevice("Tab 10"));
        new AssetGroupAsyncTask(this, "brand-1-s1", "home", "brand-1", "Harbour Lights", "Series 1")
                .setExecutor(TrackerEvent.ExecutorType.DEFAULT);
        idleUntil(() -> series != null);
        // the player and its overlay as VodPlayerFragment.onCreateView makes them, past its check
        PlayerActivity activity = Robolectric.buildActivity(PlayerActivity.class).create(new Bundle()).visible().get();
        VodPlayerFragment fragment = new VodPlayerFragment();
        PlaybackTest.hostIn(fragment, activity);
        fragment.view = new PlayerView(app);
        fragment.container = new FrameLayout(app);
        View screen = LayoutInflater.from(activity).inflate(R.layout.fragment_vod_player, null);
        VodOverlayController overlay = new VodOverlayController(screen, fragment);
        fragment.overlayController = overlay;
        ((android.view.ViewGroup) activity.findViewById(android.R.id.content)).addView(screen);
        fragment.setupPlayer();
        Carousel.Item last = series.getItems().get(1);
        fragment.playerData = new PlayerData(last, series, last, PlaybackContext.ContentType.FEATURE);
        overlay.updateContent(fragment.playerData);
        // its playback starts: the overlay asks for more like this
        overlay.onPlaybackStarted(last, false, true, false);
        idleUntil(() -> overlay.mltState.results != null);
        // the position reaches the display position
        overlay.updatePosition(last.getRecommendations().mUpNext.mDisplayPosition * 1000L);
        shadowOf(Looper.getMainLooper()).idle();
        View panel = screen.findViewById(R.id.mlt_overlay);
        assertEquals(View.VISIBLE, panel.getVisibility());
        RecyclerView list = screen.findViewById(R.id.mlt_list);
        RecyclerView.ViewHolder first = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(first, 0);
        assertEquals("Garden Hour", ((TextView) first.itemView).getText().toString());
        screen.findViewById(R.id.mlt_dismiss).performClick();
        assertEquals(View.GONE, panel.getVisibility());
    }

    @Override
    public void onSeriesLoaded(Carousel loaded) {
        series = loaded;
    }

    @Override
    public void onSeriesError(ConnectivityProvider error) {
    }
}
