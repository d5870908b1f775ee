package app;

public final class ForwardingListener implements EventSource.EventListener {
    private DeferredAction action;
    private Payloads.Payload payload;

    public ForwardingListener(DeferredAction action, Payloads.Payload payload) {
        this.action = action;
        this.payload = payload;
    }

    /**
     * The event itself is ignored; the stored payload is always passed to the action.
     */
    @Override
    public final void onEvent(RequestEvent event) {
        this.action.accept(this.payload);
    }
}
