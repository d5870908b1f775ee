package app;

/**
 * A function that returns a value of type R; its arity is fixed by the sub-interfaces.
 */
public interface ResultFunction<R> {
}
