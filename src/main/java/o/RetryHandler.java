package o;

/** The retry of a failed load that a retry button runs. */
public interface RetryHandler extends BaseRetryHandler {
}
