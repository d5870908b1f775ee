package app;

/**
 * Follows a playback through its states; the player's events move it on.
 */
public final class PlaybackStateTracker {
    private static final String TAG = "PlaybackStateTracker";

    public State state;

    public enum State {
        PLAYBACK
    }

    public static String getTag() {
        return TAG;
    }

    public static void changeState(PlaybackStateTracker tracker, State state) {
        tracker.state = state;
    }
}
