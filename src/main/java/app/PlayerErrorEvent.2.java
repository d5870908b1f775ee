package app;

import androidx.media3.common.PlaybackException;

/**
 * Captures the context and error at construction, so every listener later receives the same pair.
 */
public final class PlayerErrorEvent implements ListenerNotifier.Event {
    public final PlaybackEventListener.EventContext listener;
    public final PlaybackException error;

    public PlayerErrorEvent(PlaybackEventListener.EventContext eventContext, PlaybackException playbackException) {
        this.listener = eventContext;
        this.error = playbackException;
    }

    @Override // app.ListenerNotifier.Event
    public final void sendTo(Object obj) {
        // Any target that is not a PlaybackEventListener fails the cast below.
        PlaybackEventListener.EventContext eventContext = this.listener;
        PlaybackException playbackException = this.error;
        PlaybackEventListener.EventContext context = eventContext;
        ((PlaybackEventListener) obj).onPlayerError(context, playbackException);
    }
}
