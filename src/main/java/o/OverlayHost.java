package o;

import android.os.Handler;
import android.view.View;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.InstrumentedOutputStream;
import core.Carousel;
import model.ContentItem;

/**
 * The host of the VOD player's series carousel (AndroidSystemUtils, on AndroidSystemTimer): the
 * playback it belongs to, the product whose series it lists, the series it shows and those it has
 * fetched, the episode that plays, and the timer that puts the carousel away. Picking an episode
 * switches the VOD player to it.
 */
public final class OverlayHost implements AssetGroupAsyncTask.Callback {
    static final String TAG = "VodPlayerCarouselOverlayController";
    private static final long HIDE_DELAY_MS = 5000;
    final InstrumentedOutputStream playback;
    final String contentId;
    final ContentItem seriesSource;
    final Map<String, Carousel> seriesCache = new HashMap<>();
    final SeriesSelector seriesSelector = new SeriesSelector();
    TrackerEvent pendingTask;
    Carousel currentSeriesData;
    /** The playing episode's place in its series, -1 when unknown. */
    int selectedPosition = -1;
    private final VodOverlayController player;
    private final AndroidSystemUtils carousel;
    private final Handler handler = new Handler();
    private final Runnable hideRunnable;

    public OverlayHost(View view, VodOverlayController player, InstrumentedOutputStream playback) {
        this.player = player;
        this.playback = playback;
        this.contentId = playback.contentId;
        this.seriesSource = playback.content;
        Carousel series = playback.series;
        this.carousel = new AndroidSystemUtils(view, this);
        this.hideRunnable = () -> carousel.hide(false);
        if (series != null) {
            seriesCache.put(series.getId(), series);
            currentSeriesData = series;
            seriesSelector.selectedSeriesId = series.getId();
            Playable playing = playback.item;
            selectedPosition = positionIn(series, playing instanceof ContentItem ? ((ContentItem) playing).getId() : null);
            carousel.setContent(playback);
        }
    }

    private static int positionIn(Carousel series, String episodeId) {
        List<Carousel.Item> items = series.getItems();
        for (int i = 0; items != null && i < items.size(); i++) {
            if (items.get(i).getId().equals(episodeId)) {
                return i;
            }
        }
        return -1;
    }

    void startHideTimer() {
        handler.removeCallbacks(hideRunnable);
        handler.postDelayed(hideRunnable, HIDE_DELAY_MS);
    }

    void stopHideTimer() {
        handler.removeCallbacks(hideRunnable);
    }

    void close() {
        stopHideTimer();
        carousel.hide(true);
    }

    /** A fetched or cached series: it is kept and shown. */
    @Override
    public void onSeriesLoaded(Carousel series) {
        pendingTask = null;
        seriesCache.put(series.getId(), series);
        currentSeriesData = series;
        carousel.setSeriesAdapter(series);
    }

    @Override
    public void onSeriesError(ConnectivityProvider error) {
        pendingTask = null;
        carousel.showError(error);
    }

    /** The series that plays; picking one of its episodes plays it. */
    final class SeriesSelector {
        String selectedSeriesId;

        String getSelectedSeriesId() {
            return selectedSeriesId;
        }

        void clearSelection() {
            selectedSeriesId = null;
        }

        void select(Carousel series, String episodeId) {
            selectedSeriesId = series.getId();
            selectedPosition = positionIn(series, episodeId);
            player.switchToEpisode(series, episodeId);
        }
    }
}
