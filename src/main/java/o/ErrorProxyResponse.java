/*
 * Abstract base; each subclass supplies the throwable it carries.
 */
package o;

public abstract class ErrorProxyResponse {
    protected abstract Throwable getThrowable();
}
