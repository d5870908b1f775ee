package app;

/**
 * An event of a request, as an EventSource reports it.
 */
public interface RequestEvent {
}
