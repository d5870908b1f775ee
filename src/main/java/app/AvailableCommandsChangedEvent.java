/*
 * Listener event that passes the availableCommands of one captured PlayerState to
 * onAvailableCommandsChanged.
 */
package app;

public final class AvailableCommandsChangedEvent implements ListenerRegistry.Event {
    public final PlayerState state;

    public AvailableCommandsChangedEvent(PlayerState state) {
        this.state = state;
    }

    /**
     * The listener must be a PlayerEvents.Listener, or the cast throws ClassCastException.
     */
    @Override
    public final void invoke(Object listener) {
        ((PlayerEvents.Listener) listener).onAvailableCommandsChanged(this.state.availableCommands);
    }
}
