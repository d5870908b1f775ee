/*
 * An event holding one playback error; dispatching it hands that error to the listener's
 * error-changed callback, so the object must be a PlayerEvents.Listener.
 */
package o;

import androidx.media3.common.PlaybackException;

public final class ErrorNotifier implements EventDispatcher.Event {
    public final PlaybackException error;

    @Override
    public final void dispatch(Object obj) {
        ((PlayerEvents.Listener) obj).onPlayerErrorChanged(this.error);
    }

    public ErrorNotifier(PlaybackException playbackException) {
        this.error = playbackException;
    }
}
