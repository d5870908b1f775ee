package app;

public final class PlayerErrorEvent implements EventDispatcher.Event {
    public final androidx.media3.common.PlaybackException error;

    @Override
    public final void deliver(final PlayerCallbacks.Listener listener, final int index) {
        // Listeners are notified without the error; it is reachable only through the error field.
        listener.onError();
    }

    public PlayerErrorEvent(androidx.media3.common.PlaybackException error) {
        this.error = error;
    }
}
