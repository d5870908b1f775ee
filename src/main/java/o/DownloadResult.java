package o;

/** The outcome of a downloads request: its data on success, else the error to show. */
public final class DownloadResult<T> {
    public final boolean success;
    public final T data;
    public final ConnectivityProvider error;

    public DownloadResult(boolean success, T data, ConnectivityProvider error) {
        this.success = success;
        this.data = data;
        this.error = error;
    }
}
