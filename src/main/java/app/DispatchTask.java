/*
 * Defers a single listener write: when run, it passes the stored entry and the event's payload to
 * the event's listener.
 */
package app;

public final class DispatchTask implements Runnable {
    private EventDispatch event;
    private EventDispatch.Entry entry;

    public DispatchTask(EventDispatch event, EventDispatch.Entry entry) {
        this.event = event;
        this.entry = entry;
    }

    @Override
    public final void run() {
        EventDispatch event = this.event;
        EventDispatch.Entry entry = this.entry;
        event.listener.write(entry, event.payload);
    }
}
