package o;

import com.bt.tve.otg.reporting.ErrorResponse;

/**
 * Shows an error that was raised off the main thread once it runs on the main looper.
 */
final class ShowErrorTask implements Runnable {
    private final ErrorResponse error;
    private final UiEvent event;

    ShowErrorTask(ErrorResponse error, UiEvent event) {
        this.error = error;
        this.event = event;
    }

    @Override
    public void run() {
        ErrorHandler.showError(error, event, false);
    }
}
