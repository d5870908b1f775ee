/*
 * Listener for tracking manager events that keeps the manager it is given and ignores every event.
 */
package o;

public final class DefaultTracker implements Listener<TrackingManager.Event> {
    public final TrackingManager trackingManager;

    public DefaultTracker(TrackingManager trackingManager) {
        this.trackingManager = trackingManager;
    }

    @Override // o.Listener
    public final void onEvent(TrackingManager.Event event) {
    }
}
