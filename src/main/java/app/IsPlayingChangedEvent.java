package app;

/**
 * Deferred onIsPlayingChanged call carrying the new playing state. The listener must be a
 * PlaybackListener.
 */
public final class IsPlayingChangedEvent implements ListenerDispatcher.Action {
    public final PlaybackListener.EventContext first;
    public final boolean second;

    @Override
    public final void dispatch(Object listener) {
        ((PlaybackListener) listener).onIsPlayingChanged(first, second);
    }

    public IsPlayingChangedEvent(PlaybackListener.EventContext eventContext, boolean isPlaying) {
        this.first = eventContext;
        this.second = isPlaying;
    }
}
