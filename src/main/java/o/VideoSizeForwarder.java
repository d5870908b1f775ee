/*
 * Event that, when dispatched, hands the captured player state's video size to a PlaybackEvents
 * listener.
 */
package o;

public final class VideoSizeForwarder implements ListenerNotifier.Event {
    public final PlayerState state;

    @Override // o.ListenerNotifier.Event
    public final void read(Object listener) {
        PlayerState playerState = this.state;
        ((PlaybackEvents.Listener) listener).onVideoSizeChanged(playerState.videoSize);
    }

    public VideoSizeForwarder(PlayerState playerState) {
        this.state = playerState;
    }
}
