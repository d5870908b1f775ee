/*
 * Event that delivers its stored PlaybackException to a listener through onPlayerError; sendTo
 * casts the listener, so anything other than a PlayerEvents.Listener throws ClassCastException.
 */
package o;

import androidx.media3.common.PlaybackException;

public final class PlayerErrorEvent implements ListenerNotifier.Event {
    public final PlaybackException playbackException;

    @Override
    public final void sendTo(Object listener) {
        ((PlayerEvents.Listener) listener).onPlayerError(this.playbackException);
    }

    public PlayerErrorEvent(PlaybackException playbackException) {
        this.playbackException = playbackException;
    }
}
