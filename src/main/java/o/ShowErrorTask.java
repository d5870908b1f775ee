package o;

import o.ConnectivityProvider;

/**
 * Shows an error that was raised off the main thread once it runs on the main looper.
 */
final class ShowErrorTask implements Runnable {
    private final ConnectivityProvider error;
    private final UiEvent event;
    private final boolean suppressLogin;

    ShowErrorTask(ConnectivityProvider error, UiEvent event, boolean suppressLogin) {
        this.error = error;
        this.event = event;
        this.suppressLogin = suppressLogin;
    }

    @Override
    public void run() {
        ErrorHandler.showError(error, event, suppressLogin);
    }
}
