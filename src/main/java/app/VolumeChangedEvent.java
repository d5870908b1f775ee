/*
 * Event that, when dispatched, calls onVolumeChanged on the listener with the state's current
 * volume. A listener of another type throws ClassCastException.
 */
package app;

public final class VolumeChangedEvent implements ListenerDispatcher.Event {
    public final VolumeState state;

    @Override // app.ListenerDispatcher.Event
    public final void dispatch(Object listener) {
        ((VolumeListeners.Listener) listener).onVolumeChanged(this.state.volume);
    }

    public VolumeChangedEvent(VolumeState state) {
        this.state = state;
    }
}
