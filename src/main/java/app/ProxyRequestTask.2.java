package app;

/**
 * Resolves a request and hands the result to the receiver through the owning handler.
 */
public final class ProxyRequestTask implements Runnable {
    public final ProxyRequestHandler owner;
    public final ProxyRequest request;
    public final PlayerCallbacks.Callback receiver;

    @Override
    public final void run() {
        ProxyRequestHandler handler = this.owner;
        ProxyRequest proxyRequest = this.request;
        PlayerCallbacks.Callback callback = this.receiver;
        // resolve takes only the request. A null result means nothing is delivered and the
        // callback is never invoked.
        ProxyResult value = (ProxyResult) ProxyRequestHandler.resolve(proxyRequest);
        if (value != null) {
            handler.deliver(callback, value);
        }
    }

    public ProxyRequestTask(ProxyRequestHandler owner, ProxyRequest request,
            PlayerCallbacks.Callback receiver) {
        this.owner = owner;
        this.request = request;
        this.receiver = receiver;
    }
}
