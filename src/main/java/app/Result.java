/*
 * Holds either a value or an error. success leaves error null and failure leaves value null. of
 * runs the Callable once and stores any Exception it throws as the error, while an Error still
 * propagates.
 */
package app;

import java.util.concurrent.Callable;

public class Result<T, E extends Throwable>
{
    public final T value;
    public final E error;
    
    private Result(final T value, final E error) {
        this.value = value;
        this.error = error;
    }
    
    public static <T, E extends Throwable> Result<T, E> success(final T value) {
        return new Result<T, E>(value, null);
    }
    
    public static <T, E extends Throwable> Result<T, E> failure(final E error) {
        return new Result<T, E>(null, error);
    }
    
    public static <T> Result<T, Exception> of(final Callable<T> callable) {
        try {
            return new Result<T, Exception>(callable.call(), null);
        }
        catch (Exception ex) {
            return new Result<T, Exception>(null, ex);
        }
    }
}
