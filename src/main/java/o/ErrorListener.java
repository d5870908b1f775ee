package o;

/**
 * A handler of an error that the error dialog shows (ErrorDialogs.show), under the error's own names
 * for its hooks: it is told when the error is dismissed, and says whether it handles the error, that
 * is, offers to try again (onRetry).
 */
public abstract class ErrorListener extends ProcessLaunchProvider {
    public void onDismiss(ConnectivityProvider error) {
    }

    public boolean shouldHandle(ConnectivityProvider error) {
        return false;
    }

    @Override
    public void onClose(ConnectivityProvider error) {
        onDismiss(error);
    }

    @Override
    public boolean canRetry(ConnectivityProvider error) {
        return shouldHandle(error);
    }
}
