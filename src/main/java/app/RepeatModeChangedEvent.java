/*
 * Event object for a ListenerGroup that holds an event context and a repeat mode, then replays
 * both to onRepeatModeChanged on the target.
 */
package app;

public final class RepeatModeChangedEvent implements ListenerGroup.Event {
    public final PlaybackEventListener.EventContext listener;
    public final int repeatMode;

    /**
     * The cast is unchecked, so any target other than a PlaybackEventListener fails with
     * ClassCastException.
     */
    @Override
    public final void invoke(Object target) {
        ((PlaybackEventListener) target).onRepeatModeChanged(this.listener, this.repeatMode);
    }

    public RepeatModeChangedEvent(PlaybackEventListener.EventContext eventContext, int repeatMode) {
        this.listener = eventContext;
        this.repeatMode = repeatMode;
    }
}
