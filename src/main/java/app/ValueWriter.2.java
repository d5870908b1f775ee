package app;

/**
 * A single method, so a lambda can implement it.
 */
interface ValueWriter {
    Object write(Object value);
}
