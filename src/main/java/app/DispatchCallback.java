package app;

/**
 * Told when a dispatched record has been handled.
 */
public interface DispatchCallback {
}
