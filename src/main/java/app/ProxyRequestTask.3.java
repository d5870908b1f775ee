package app;

public final class ProxyRequestTask implements Runnable {
    public final BrowserService.Result result;
    public final Session.Controller receiver;
    public final String label;
    public final SessionStub stub;

    public ProxyRequestTask(SessionStub stub, Session.Controller controller,
            BrowserService.Result result,
            String str) {
        this.stub = stub;
        receiver = controller;
        this.result = result;
        label = str;
    }

    @Override
    public final void run() {
        SessionStub stub = this.stub;
        Session.Controller controller = receiver;
        BrowserService.Result result = this.result;
        // When the controller is not allowed command 50004, the caller still gets an answer: a
        // null result, and no load is started.
        if (!stub.commands.isAvailable(controller, 50004)) {
            result.sendResult(null);
            return;
        }
        PendingResult proxyRequest = FutureUtil.transform(stub.library.load(controller), new ItemConverter(stub));
        // Runs on whichever thread completes the load, passing the converted outcome to result.
        proxyRequest.addListener(() -> SessionStub.access$3800(proxyRequest, result), DirectExecutor.INSTANCE);
    }
}
