package app;

public final class IsPlayingChangedEvent implements ListenerGroup.Event {
    public final PlayerState index;

    @Override
    public final void invoke(Object target) {
        PlayerState state = this.index;
        ((PlayerEvents.Listener) target).onIsPlayingChanged(state.isPlaying);
    }

    public IsPlayingChangedEvent(PlayerState state) {
        this.index = state;
    }
}
