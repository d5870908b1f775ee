package app;

import o.ConnectivityProvider;
import o.ProcessLaunchProvider;

/**
 * An error handler (ProcessLaunchProvider) under the name the recordings list gives it: whether it
 * retries the error is its isActionAvailable.
 */
public abstract class ErrorActionListener extends ProcessLaunchProvider {
    public abstract boolean isActionAvailable(ConnectivityProvider response);

    @Override
    public final boolean canRetry(ConnectivityProvider response) {
        return isActionAvailable(response);
    }
}
