/*
 * Listener event that reports the snapshot's playback suppression reason to a PlayerApi.Listener
 * through onPlaybackSuppressionReasonChanged.
 */
package app;

public final class RangeEmitter implements ListenerList.Event {
    public final PlaybackSnapshot state;

    public RangeEmitter(PlaybackSnapshot playbackSnapshot) {
        this.state = playbackSnapshot;
    }

    @Override
    public final void invoke(Object obj) {
        ((PlayerApi.Listener) obj).onPlaybackSuppressionReasonChanged(this.state.suppressionReason);
    }
}
