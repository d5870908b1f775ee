/*
 * Given a RequestData response, this increments the owning AdsActivity's request count. It also
 * arranges a TerminationTask to run once the response's executor has terminated.
 */
package o;

import app.AdsActivity;
import app.RequestData;

public final class TerminateStep implements ObjectCallback {
    private AdsActivity owner;

    @Override // o.ObjectCallback
    public final void invoke(Object response) {
        AdsActivity target = this.owner;
        // Any other response type throws ClassCastException here.
        RequestData data = (RequestData) response;
        target.requestCount++;
        Runnable runnable = new TerminationTask(target);
        // Run now if the executor is already done, otherwise run once it terminates.
        if (data.executor.isTerminated()) {
            runnable.run();
        } else {
            data.terminationCallback = runnable;
        }
        // The refresh is queued whether or not the termination task has run yet.
        target.runOnUiThread(() -> target.refresh());
    }

    public TerminateStep(AdsActivity owner) {
        this.owner = owner;
    }
}
