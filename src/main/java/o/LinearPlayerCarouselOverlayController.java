/*
 * Drives the channel carousel overlay shown over the linear player. show stores the playing
 * channel number, shows loading and starts a genre load from EPG data. ChannelLoadCallback then
 * handles one genre's channel list at a time. It keeps only subscribed channels and removes genres
 * that come back empty or fail. When the last pending genre finishes, it loads and selects the
 * first genre that contains the playing channel. The disposed flag is shared with pause and
 * resume, and most input methods do nothing while it is set.
 */
package o;

import com.bt.tve.otg.R;
import com.bt.tve.otg.TVEApplication;

import android.view.View;

import app.ChannelRequest;
import app.TranslationOverlay;
import app.CompactOverlay;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class LinearPlayerCarouselOverlayController extends Utils {
    static final String TAG = "LinearPlayerCarouselOverlayController";
    final OverlayListener listener;
    private GenreLoadTask genreLoadTask;
    private boolean disposed;
    public int channelNumber;
    public String currentGenre;
    /**
     * Maps each genre to its subscribed channels only. Genres whose load failed or had no
     * subscribed channels get no entry.
     */
    public final Map<String, List<Channel>> genreChannels = new HashMap<>();
    OverlayPresenter overlay;
    List<String> genres = new ArrayList<>();
    /**
     * Pending per-genre channel loads keyed by genre. A response is accepted only while its genre
     * is still present, and dispose sets this to null so late responses are dropped.
     */
    Map<String, ChannelTask> channelTasks = new HashMap<>();

    public LinearPlayerCarouselOverlayController(View rootView, OverlayListener listener) {
        this.listener = listener;
        // Phones get a TranslationOverlay. Other devices hide the carousel container and use a
        // CompactOverlay tied to the play overlay button.
        if (TVEApplication.getInstance().getCurrentContext().getResources()
                .getBoolean(R.bool.isPhone)) {
            overlay = new TranslationOverlay(rootView, this);
        } else {
            rootView.findViewById(R.id.carousel_container).setVisibility(View.GONE);
            overlay = new CompactOverlay(this, rootView.findViewById(R.id.player_play_overlay_button));
        }
    }

    @Override
    public void show(Object arguments) {
        if (disposed) return;
        // Arguments must be an Integer channel number; any other type fails with
        // ClassCastException.
        channelNumber = (Integer) arguments;
        overlay.showLoading();
        genreLoadTask = new GenreLoadTask(true, new GenreLoadCallback(this));
        genreLoadTask.load(ChannelTask.DataSource.EPG);
    }

    @Override
    public void dispose() {
        // The flag is set first so that input arriving while tasks are cancelled is ignored.
        disposed = true;
        if (genreLoadTask != null) {
            genreLoadTask.cancel(true);
            genreLoadTask = null;
        }
        for (ChannelTask channelTask : channelTasks.values()) {
            channelTask.cancel(true);
        }
        channelTasks.clear();
        channelTasks = null;
        overlay.dispose();
        overlay = null;
    }

    @Override
    public void focusCurrentGenre() {
        if (disposed) return;
        // Focus moves only once the current genre's channels have loaded. Before any genre
        // matches, currentGenre is null and the lookup returns null.
        List<Channel> channels = genreChannels.get(currentGenre);
        if (channels == null) return;
        overlay.focusCurrentGenre();
    }

    @Override
    public void onAutoplayToggled(boolean autoplayToggleOn) {
        if (disposed) return;
        overlay.onAutoplayToggled(autoplayToggleOn);
    }

    public void onOverlayDismissed() {
        listener.onOverlayDismissed();
    }

    @Override
    public void setAutoplayToggle(boolean autoplayToggleOn) {
        overlay.setAutoplayToggle(autoplayToggleOn);

    }

    @Override
    public void onNavigateUp() {
        if (disposed) return;
        overlay.onNavigateUp();
    }

    @Override
    public boolean onBackPressed() {
        if (disposed) return false;
        return overlay.onBackPressed();
    }

    @Override
    public void onSelect() {
        if (disposed) return;
        overlay.onSelect();
    }

    @Override
    public void onHidden() {
    }

    @Override
    public boolean onTouch(float touch) {
        if (disposed) return false;
        return overlay.onTouch(touch);
    }

    @Override
    public boolean isActive() {
        return !disposed;
    }

    public void pause() {
        // Unlike dispose, pause cancels no tasks and keeps the overlay; it only makes the input
        // methods ignore calls until resume.
        disposed = true;
        overlay.pause();
    }

    @Override
    public void resume() {
        disposed = false;
        overlay.resume();
    }

    @Override
    public void onNavigateDown() {
        if (disposed) return;
        overlay.onNavigateDown();
    }

    public void onChannelSelected() {
        listener.onChannelSelected();
    }

    public interface OverlayView {

        void selectGenre(String position);

        void setGenres(List<String> rows);

        void setChannels(List<Channel> channels);

        void hideLoading();

        void showLoading();
    }

    final class ChannelLoadCallback implements ChannelsByGenreAsyncRequest.Callback {
        private final String genre;
        private LinearPlayerCarouselOverlayController outer = LinearPlayerCarouselOverlayController.this;

        public ChannelLoadCallback(String genre) {

            this.genre = genre;
        }

        @Override
        public void onResult(Channel[] channels, ConnectivityProvider connectivityProvider) {
            // A null map means the controller was disposed. A missing key means this genre's task
            // was cancelled or already answered. The remove also marks this genre as done.
            if (outer.channelTasks == null || outer.channelTasks.remove(genre) == null) {
                com.bt.tv.common.reporting.Log.d(TAG, "Ignoring response for " + genre + " as task" + " has been cancelled");
                return;
            }

            if (channels != null) {
                // keep only the subscribed channels
                List<Channel> filteredChannels = new ArrayList<>();
                for (Channel channel : Arrays.asList(channels)) {
                    if (channel.isSubscribed) {
                        filteredChannels.add(channel);
                    }
                }
                if (filteredChannels.isEmpty()) {
                    // drop genres without subscribed channels
                    outer.genres.remove(genre);
                } else {
                    outer.genreChannels.put(genre, filteredChannels);
                }
            } else {
                // drop genres whose channels failed to load
                outer.genres.remove(genre);
            }
            // The genre rows are refreshed after every response, so the list shrinks step by step
            // as empty or failed genres drop out.
            outer.overlay.setGenres(outer.genres);

            // Only the final response, the one that empties channelTasks, chooses a genre. For
            // example, with genres A, B and C and the playing channel 101 only in B, A is skipped,
            // B's channels are set and B is selected. C is never checked.
            if (outer.channelTasks.size() == 0) {
                outer.overlay.hideLoading();
                // all channel tasks complete
                LinearPlayerCarouselOverlayController outer = LinearPlayerCarouselOverlayController.this;
                List<String> genres = outer.genres;
                for (String genre : genres) {
                    List<Channel> loadedChannels = outer.genreChannels.get(genre);
                    // A genre can still be listed without loaded channels, so it is skipped rather
                    // than scanned.
                    if (loadedChannels == null) {
                        com.bt.tv.common.reporting.Log.d(TAG, "Channels not loaded yet for genre " + genre);
                        continue;
                    }
                    for (Channel channel : loadedChannels) {
                        if (channel.channelNumber == outer.channelNumber) {
                            // show the genre containing the currently playing channel
                            outer.currentGenre = genre;
                            com.bt.tv.common.reporting.Log.d(TAG, "Loaded genre " + genre + " into overlay");
                            outer.overlay.setChannels(loadedChannels);
                            // and select that genre
                            outer.overlay.selectGenre(genre);
                            return;
                        }
                    }
                }
            }
        }
    }
}
