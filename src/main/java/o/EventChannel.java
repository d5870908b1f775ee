/*
 * Extends EventSource with methods that push a value or an error, each returning a boolean.
 */
package o;

public interface EventChannel<T> extends EventSource<T> {
    boolean offer(T value);

    boolean offerError(Throwable th);
}
