package app;

/**
 * Supplies a value of type T on each call to get, and an int value on each call to getValue.
 */
public interface ValueProvider<T> {
    T get();

    int getValue();
}
