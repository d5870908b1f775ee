package app;

/**
 * Hands a pairing request's result to its listener once the request's minimum time has passed.
 */
final class CompletionRunnable implements Runnable {
    private final PairingTask request;
    private final PairingTask.Status result;

    CompletionRunnable(PairingTask request, PairingTask.Status result) {
        this.request = request;
        this.result = result;
    }

    @Override
    public void run() {
        request.listener.onPairingResult(result, request.errorResponse);
    }
}
