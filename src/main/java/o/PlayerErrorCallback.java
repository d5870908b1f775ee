/*
 * Event that carries event info and a playback exception, and forwards both to a listener's
 * player-error-changed callback when a listener group invokes it.
 */
package o;

public final class PlayerErrorCallback implements ListenerGroup.Event {
    public final PlaybackAnalyticsListener.EventInfo fromState;
    public final androidx.media3.common.PlaybackException error;

    public PlayerErrorCallback(PlaybackAnalyticsListener.EventInfo fromState, androidx.media3.common.PlaybackException playbackException) {
        this.fromState = fromState;
        this.error = playbackException;
    }

    /**
     * The listener is cast, so an object of any other type throws ClassCastException.
     */
    @Override // o.ListenerGroup.Event
    public final void invoke(Object obj) {
        ((PlaybackAnalyticsListener) obj).onPlayerErrorChanged(this.fromState, this.error);
    }
}
