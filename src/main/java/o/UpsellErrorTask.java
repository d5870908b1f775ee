package o;

import o.ConnectivityProvider;

/**
 * Shows an upsell error once the screens in front of it have been closed.
 */
final class UpsellErrorTask implements Runnable {
    private final ConnectivityProvider error;

    UpsellErrorTask(ConnectivityProvider error) {
        this.error = error;
    }

    @Override
    public void run() {
        ErrorHandler.showErrorInternal(error, null, 0);
    }
}
