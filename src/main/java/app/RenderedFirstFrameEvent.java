/*
 * Event object queued in a ListenerGroup that holds an event context, a value and a timestamp,
 * then replays them to onRenderedFirstFrame.
 */
package app;

public final class RenderedFirstFrameEvent implements ListenerGroup.Event {
    public final PlaybackEventListener.EventContext listener;
    public final Object value;
    public final long timestamp;

    /**
     * The target is cast without a check, so a target that is not a PlaybackEventListener throws
     * ClassCastException.
     */
    @Override
    public final void invoke(Object target) {
        ((PlaybackEventListener) target).onRenderedFirstFrame(this.listener, this.value, this.timestamp);
    }

    public RenderedFirstFrameEvent(PlaybackEventListener.EventContext eventContext, Object value, long timestamp) {
        this.listener = eventContext;
        this.value = value;
        this.timestamp = timestamp;
    }
}
