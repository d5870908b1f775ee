package o;

import o.ConnectivityProvider;

/**
 * Shows an error that was raised off the main thread once it runs on the main looper.
 */
final class ShowErrorTask implements Runnable {
    private final ConnectivityProvider error;
    private final UiEvent event;

    ShowErrorTask(ConnectivityProvider error, UiEvent event) {
        this.error = error;
        this.event = event;
    }

    @Override
    public void run() {
        ErrorHandler.showError(error, event, false);
    }
}
