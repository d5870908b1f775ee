package o;

import com.bt.tve.otg.reporting.ErrorResponse;

/**
 * Shows an upsell error once the screens in front of it have been closed.
 */
final class UpsellErrorTask implements Runnable {
    private final ErrorResponse error;

    UpsellErrorTask(ErrorResponse error) {
        this.error = error;
    }

    @Override
    public void run() {
        ErrorHandler.showErrorInternal(error, null, 0);
    }
}
