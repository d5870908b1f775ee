package o;

/**
 * Hands requests to a host through handlers.
 */
public interface Dispatch {
    /** Handles one request for a host, with the request's flags. */
    interface Handler {
        Object handle(Host host, Requests.Request request, int flags);
    }
}
