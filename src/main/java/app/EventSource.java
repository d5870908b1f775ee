package app;

/**
 * A source of request events.
 */
public interface EventSource {
    /** Told of each request event of the source. */
    interface EventListener {
        void onEvent(RequestEvent event);
    }
}
