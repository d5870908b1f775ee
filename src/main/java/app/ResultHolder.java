package app;

/**
 * Holds the result of a call once it comes.
 */
public class ResultHolder<T> {
    public T result;
}
