/*
 * Runnable that obtains a result for the receiver from the controller's result source, stores it
 * in the shared AtomicReference, then signals completion.
 */
package app;

import java.util.concurrent.atomic.AtomicReference;

public final class ResultDismissTask implements Runnable {
    public final GlobalContextsController controller;
    public final CompletionSignal dismiss;
    public final AtomicReference resultRef;
    public final RemoteResults.Receiver receiver;

    public ResultDismissTask(GlobalContextsController globalContextsController, AtomicReference atomicReference, RemoteResults.Receiver receiver, CompletionSignal completionSignal) {
        this.controller = globalContextsController;
        this.resultRef = atomicReference;
        this.receiver = receiver;
        this.dismiss = completionSignal;
    }

    public final void run() {
        this.resultRef.set(this.controller.resultSource.obtain(this.receiver));
        // Signalling only after the set means a thread woken by the signal reads the new result;
        // swapping the two lines could let it read the previous value.
        this.dismiss.signal();
    }
}
