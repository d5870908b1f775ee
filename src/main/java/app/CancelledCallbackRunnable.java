/*
 * Runnable that checks a pending operation when it runs and calls the cancellation callback only
 * if that operation reports itself cancelled.
 */
package app;

public final class CancelledCallbackRunnable implements Runnable {
    public final PendingOperation future;
    public final CancellationCallback callback;

    @Override
    public final void run() {
        CancellableOperation request = this.future;
        CancellationCallback callback = this.callback;
        // If the operation is not cancelled, the run does nothing and the callback is never told.
        if (request.isCancelled()) {
            callback.onCancelled();
        }
    }

    public CancelledCallbackRunnable(PendingOperation future, CancellationCallback callback) {
        this.future = future;
        this.callback = callback;
    }
}
