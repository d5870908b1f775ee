package app;

/**
 * Resolves the request on whichever thread runs this task and passes a non-null result to the
 * processor.
 */
public final class ProxyRequestTask implements Runnable {
    public final RequestProcessor processor;
    public final ProxyRequest request;
    public final RequestTracking.ResultReceiver receiver;

    @Override
    public final void run() {
        RequestProcessor processor = this.processor;
        ProxyRequest request = this.request;
        RequestTracking.ResultReceiver receiver = this.receiver;
        // When resolve returns null, nothing is delivered and the receiver is never called.
        ProxyResult result = (ProxyResult) RequestProcessor.resolve(request);
        if (result != null) {
            processor.deliver(receiver, result);
        }
    }

    public ProxyRequestTask(RequestProcessor processor, ProxyRequest request, RequestTracking.ResultReceiver receiver) {
        this.processor = processor;
        this.request = request;
        this.receiver = receiver;
    }
}
