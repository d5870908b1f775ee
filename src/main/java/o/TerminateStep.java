package o;

public final class TerminateStep implements ObjectCallback {
    private RequestHost owner;

    @Override // o.ObjectCallback
    public final void invoke(Object response) {
        RequestHost target = this.owner;
        RequestData data = (RequestData) response;
        target.startedCount++;
        Runnable runnable = new TerminationTask(target);
        // Run now if the executor is already done, otherwise run once it terminates.
        if (data.executor.isTerminated()) {
            runnable.run();
        } else {
            data.onTerminated = runnable;
        }
        // The refresh is requested in both branches, after the termination task has either run or
        // been stored.
        target.runOnUiThread(() -> target.refresh());
    }

    public TerminateStep(RequestHost owner) {
        this.owner = owner;
    }
}
