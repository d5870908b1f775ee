/*
 * Event carrying a timestamp; delivering it to a listener does nothing.
 */
package app;

public final class TimestampEvent implements EventDispatcher.Event {
    public final long timestamp;

    public TimestampEvent(final long timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public final void deliver(final PlayerCallbacks.Listener listener, final int index) {
    }
}
