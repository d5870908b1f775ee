/*
 * Event that hands a seek-back increment to one listener: sendTo casts the receiver to
 * PlaybackEventListener and calls onSeekBackIncrementChanged with the stored context and value.
 */
package app;

public final class IncrementChangedConsumer implements ListenerGroup.Event {
    public final PlaybackEventListener.EventContext eventContext;
    public final long increment;

    @Override
    public final void sendTo(Object o) {
        PlaybackEventListener.EventContext target = eventContext;
        long value = increment;
        // The cast throws ClassCastException if the group passes any other object.
        PlaybackEventListener listener = (PlaybackEventListener) o;
        listener.onSeekBackIncrementChanged(target, value);
    }

    public IncrementChangedConsumer(PlaybackEventListener.EventContext target, long value) {
        this.eventContext = target;
        this.increment = value;
    }
}
