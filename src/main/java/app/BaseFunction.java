package app;

/**
 * Base type of the function interfaces; R is the result type.
 */
public interface BaseFunction<R> {
}
