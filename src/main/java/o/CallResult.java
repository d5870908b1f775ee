package o;

/**
 * The outcome of a native call: whether it succeeded, its value, and the error when it did not.
 */
public final class CallResult<T> {
    public final boolean success;
    public final T value;
    public final ConnectivityProvider error;

    CallResult(boolean success, T value, ConnectivityProvider error, byte unused) {
        this.success = success;
        this.value = value;
        this.error = error;
    }
}
