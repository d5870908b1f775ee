package o;

/**
 * Keeps the playback state that the last stop request reported.
 */
public final class PlaybackStateStore {
    public static PlaybackResponse lastStopped;

    public static synchronized void save(PlaybackResponse state) {
        lastStopped = state;
    }
}
