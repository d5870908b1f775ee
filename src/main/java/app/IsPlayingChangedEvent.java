package app;

/**
 * Deferred onIsPlayingChanged call carrying the new playing state. The listener must be a
 * PlaybackListener, or, when built from a PlayerState, a PlayerEvents.Listener.
 */
public final class IsPlayingChangedEvent implements ListenerDispatcher.Action, ListenerGroup.Event {
    public final PlaybackListener.EventContext first;
    public final boolean second;
    public final PlayerState index;

    @Override
    public final void dispatch(Object listener) {
        ((PlaybackListener) listener).onIsPlayingChanged(first, second);
    }

    @Override
    public final void invoke(Object target) {
        PlayerState state = this.index;
        ((PlayerEvents.Listener) target).onIsPlayingChanged(state.isPlaying);
    }

    public IsPlayingChangedEvent(PlaybackListener.EventContext eventContext, boolean isPlaying) {
        this.first = eventContext;
        this.second = isPlaying;
        this.index = null;
    }

    public IsPlayingChangedEvent(PlayerState state) {
        this.first = null;
        this.second = false;
        this.index = state;
    }
}
