package o;

/**
 * Receives the block together with its callback. May throw any Throwable and returns an untyped
 * result.
 */
public interface Invoker<T> {
    Object invoke(BinaryFunction<? super T, ? super ResumeCallback<? super T>, ? extends Object> block, ResumeCallback<? super T> callback) throws Throwable;
}
