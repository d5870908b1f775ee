package app;

/**
 * Hands a pairing request's result to its listener once the request's minimum time has passed.
 */
final class CompletionRunnable implements Runnable {
    private final YouViewPairingRequest request;
    private final YouViewPairingRequest.Result result;

    CompletionRunnable(YouViewPairingRequest request, YouViewPairingRequest.Result result) {
        this.request = request;
        this.result = result;
    }

    @Override
    public void run() {
        request.listener.onComplete(result, request.errorResponse);
    }
}
