package app;

import androidx.media3.exoplayer.ExoPlayer;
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
    /** Collectors of the player's statistics; each one added collects from the player from then on. */
    public final List<PlayerStatsCollector> statsListeners = new ArrayList<PlayerStatsCollector>() {
        @Override
        public boolean add(PlayerStatsCollector collector) {
            collector.attach(exoPlayer);
            return super.add(collector);
        }
    };

    ExoPlayerHolder(ExoPlayer exoPlayer, SubtitleView subtitleView, String textTrackPreference) {
        this.exoPlayer = exoPlayer;
        this.subtitleView = subtitleView;
        this.textTrackPreference = textTrackPreference;
    }
}
