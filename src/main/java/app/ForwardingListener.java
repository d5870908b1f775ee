/*
 * Adapts an event listener into a value consumer call, so each event hands the same stored payload
 * to the stored action whatever the event holds.
 */
package app;

public final class ForwardingListener implements EventSource.EventListener {
    private ValueConsumer<Payloads.Payload> action;
    private Payloads.Payload payload;

    public ForwardingListener(ValueConsumer<Payloads.Payload> action, Payloads.Payload payload) {
        this.action = action;
        this.payload = payload;
    }

    @Override
    public final void onEvent(RequestEvent event) {
        // The event argument is not read, so every event produces the same call.
        this.action.accept(this.payload);
    }
}
