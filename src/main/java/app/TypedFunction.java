package app;

/**
 * A function type with result R; the argument count is given by the sub-interface.
 */
public interface TypedFunction<R> {
}
