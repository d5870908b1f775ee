/*
 * Carries a playback error, and optionally an event context, to two kinds of receivers. Through
 * EventDispatcher, deliver calls onError on the listener with no arguments and ignores the index.
 * Through ListenerNotifier, sendTo passes the stored context and error to onPlayerError.
 */
package app;

import androidx.media3.common.PlaybackException;

/**
 * Built with a context, it captures the context and error at construction, so every listener later
 * receives the same pair.
 */
public final class PlayerErrorEvent implements EventDispatcher.Event, ListenerNotifier.Event {
    public final PlaybackEventListener.EventContext listener;
    public final androidx.media3.common.PlaybackException error;

    @Override
    public final void deliver(final PlayerCallbacks.Listener listener, final int index) {
        listener.onError();
    }

    /**
     * Leaves the context null, so sendTo then hands onPlayerError a null context.
     */
    public PlayerErrorEvent(androidx.media3.common.PlaybackException error) {
        this.listener = null;
        this.error = error;
    }

    public PlayerErrorEvent(PlaybackEventListener.EventContext eventContext, PlaybackException playbackException) {
        this.listener = eventContext;
        this.error = playbackException;
    }

    @Override // app.ListenerNotifier.Event
    public final void sendTo(Object obj) {
        PlaybackEventListener.EventContext eventContext = this.listener;
        PlaybackException playbackException = this.error;
        PlaybackEventListener.EventContext context = eventContext;
        ((PlaybackEventListener) obj).onPlayerError(context, playbackException);
    }
}
