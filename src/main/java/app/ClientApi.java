package app;

/**
 * The API of a remote service, as a ServiceClient reaches it.
 */
public interface ClientApi {
    /** Told of the service's events. */
    interface Listener {
    }
}
