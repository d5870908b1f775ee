/*
 * Runs one of three request paths, picked by which constructor built the task. run tests stub
 * first, then owner, and otherwise falls back to the processor path, because each constructor sets
 * only its own path's fields and leaves the others null. The processor and handler paths resolve
 * the request through a static call and drop null results. The session path first checks command
 * availability, then loads asynchronously and converts the items before answering.
 */
package app;

/**
 * Resolves the request on whichever thread runs this task and passes a non-null result to the
 * processor, or through the owning handler to the receiver. Built from a session stub, it loads
 * for the controller and hands the converted outcome to the result.
 */
public final class ProxyRequestTask implements Runnable {
    public final RequestProcessor processor;
    public final ProxyRequest request;
    public final RequestTracking.ResultReceiver receiver;
    public final ProxyRequestHandler owner;
    public final PlayerCallbacks.Callback callback;
    public final BrowserService.Result result;
    public final Session.Controller controller;
    public final String label;
    public final SessionStub stub;

    @Override
    public final void run() {
        // A task from the first constructor has both stub and owner null, so it passes both checks
        // and reaches the processor path.
        if (this.stub != null) {
            runForSession();
            return;
        }
        if (this.owner != null) {
            runForHandler();
            return;
        }
        RequestProcessor processor = this.processor;
        ProxyRequest request = this.request;
        RequestTracking.ResultReceiver receiver = this.receiver;
        // resolve is static, so the processor field is used only by deliver, and a null processor
        // would fail only once a non-null result comes back.
        ProxyResult result = (ProxyResult) RequestProcessor.resolve(request);
        if (result != null) {
            processor.deliver(receiver, result);
        }
    }

    private void runForHandler() {
        ProxyRequestHandler handler = this.owner;
        ProxyRequest proxyRequest = this.request;
        PlayerCallbacks.Callback callback = this.callback;
        // As on the processor path, a null resolution ends the task without calling back.
        ProxyResult value = (ProxyResult) ProxyRequestHandler.resolve(proxyRequest);
        if (value != null) {
            handler.deliver(callback, value);
        }
    }

    private void runForSession() {
        SessionStub stub = this.stub;
        Session.Controller controller = this.controller;
        BrowserService.Result result = this.result;
        // Command 50004 must be available for this controller; otherwise the result is answered
        // with null at once and no load starts.
        if (!stub.commands.isAvailable(controller, 50004)) {
            result.sendResult(null);
            return;
        }
        // The library load for the controller is chained through an ItemConverter bound to the
        // same stub, so the listener below receives converted items.
        PendingResult proxyRequest = FutureUtil.transform(stub.library.load(controller), new ItemConverter(stub));
        // The direct executor runs the listener on whichever thread completes the future, which
        // then hands the converted pending result and the browser result to the stub's access
        // method.
        proxyRequest.addListener(() -> SessionStub.access$3800(proxyRequest, result), DirectExecutor.INSTANCE);
    }

    public ProxyRequestTask(RequestProcessor processor, ProxyRequest request, RequestTracking.ResultReceiver receiver) {
        this.processor = processor;
        this.request = request;
        this.receiver = receiver;
        this.owner = null;
        this.callback = null;
        this.result = null;
        this.controller = null;
        this.label = null;
        this.stub = null;
    }

    public ProxyRequestTask(ProxyRequestHandler owner, ProxyRequest request,
            PlayerCallbacks.Callback receiver) {
        this.processor = null;
        this.owner = owner;
        this.request = request;
        this.receiver = null;
        this.callback = receiver;
        this.result = null;
        this.controller = null;
        this.label = null;
        this.stub = null;
    }

    public ProxyRequestTask(SessionStub stub, Session.Controller controller,
            BrowserService.Result result,
            String str) {
        this.processor = null;
        this.request = null;
        this.receiver = null;
        this.owner = null;
        this.callback = null;
        this.stub = stub;
        this.controller = controller;
        this.result = result;
        label = str;
    }
}
