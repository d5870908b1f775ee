/*
 * Flush callback that casts the listener to PlaybackCallbacks.Observer and passes it the engine's
 * player together with the flushed flags wrapped in an EventSet; a listener of any other type
 * causes a ClassCastException.
 */
package o;

public final class EventsListenerAdapter implements ListenerQueue.FlushCallback {
    public final PlaybackEngine analytics;

    public EventsListenerAdapter(PlaybackEngine engine) {
        this.analytics = engine;
    }

    @Override
    public final void onFlushed(Object listener, EventFlags flags) {
        PlaybackEngine engine = this.analytics;
        ((PlaybackCallbacks.Observer) listener).onEvents(engine.player(), new PlaybackCallbacks.EventSet(flags));
    }
}
