package app;

/**
 * A function type with result R.
 */
public interface FunctionType<R> {
}
