package o;

/**
 * Contract for a timeline that takes a receiver, seeks, reports a duration, and can be released.
 */
public interface PlaybackTimeline {
    void attach(PlaybackController.Receiver receiver);

    void release();

    float getRatio(long startUs, long endUs);

    void seekTo(long positionUs);

    long getDurationUs();
}
