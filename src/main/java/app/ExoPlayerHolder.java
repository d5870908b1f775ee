package app;

import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.ui.SubtitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * The engine's Media3 player with the view that shows its subtitles and the text language the
 * user prefers.
 */
public final class ExoPlayerHolder {
    public final ExoPlayer exoPlayer;
    /** Null when the player's view has no subtitle view. */
    public final SubtitleView subtitleView;
    /** The preferred subtitle language, or null for the player's default. */
    public final String textTrackPreference;
    /** Collectors of the player's statistics; each one added listens to the player from then on. */
    public final List<AnalyticsListener> statsListeners = new ArrayList<AnalyticsListener>() {
        @Override
        public boolean add(AnalyticsListener listener) {
            exoPlayer.addAnalyticsListener(listener);
            return super.add(listener);
        }
    };

    ExoPlayerHolder(ExoPlayer exoPlayer, SubtitleView subtitleView, String textTrackPreference) {
        this.exoPlayer = exoPlayer;
        this.subtitleView = subtitleView;
        this.textTrackPreference = textTrackPreference;
    }
}
