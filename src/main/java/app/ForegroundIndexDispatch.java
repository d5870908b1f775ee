/*
 * Listener-registry event that casts each listener it is invoked on to PlayerEvents.Listener and
 * passes it the snapshot's repeat mode, read at invoke time.
 */
package app;

public final class ForegroundIndexDispatch implements ListenerRegistry.Event {
    public final PlayerStateSnapshot state;

    public ForegroundIndexDispatch(PlayerStateSnapshot state) {
        this.state = state;
    }

    @Override // app.ListenerRegistry.Event
    public final void invoke(Object obj) {
        ((PlayerEvents.Listener) obj).onRepeatModeChanged(this.state.repeatMode);
    }
}
