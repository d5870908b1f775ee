/*
 * Registers with a HeartbeatSource as an EventDispatcher listener, but onEvent ignores every entry
 * and index.
 */
package o;

public final class HeartbeatListener implements EventDispatcher.Listener {
    public final HeartbeatSource source;

    public HeartbeatListener(HeartbeatSource source) {
        this.source = source;
    }

    @Override
    public final void onEvent(TrackingSession.Entry entry, int i) {
    }
}
