/*
 * Holds new track selection settings and, when invoked, passes them to the listener's
 * onTrackSelectionParametersChanged; the listener must be a PlayerEvents.Listener or the cast
 * fails.
 */
package o;

public final class TrackSelectionParametersChangedEvent implements Listeners.Event {
    public final TrackSelectionSettings parameters;

    @Override // o.Listeners.Event
    public final void invoke(Object listener) {
        TrackSelectionSettings parameters = this.parameters;
        ((PlayerEvents.Listener) listener).onTrackSelectionParametersChanged(parameters);
    }

    public TrackSelectionParametersChangedEvent(TrackSelectionSettings parameters) {
        this.parameters = parameters;
    }
}
