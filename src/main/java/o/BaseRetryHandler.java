package o;

/** Runs again what failed (RetryClickListener). */
public interface BaseRetryHandler {
    void retry();
}
