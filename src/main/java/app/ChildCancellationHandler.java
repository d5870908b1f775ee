/*
 * Reacts to an error in the job it is attached to by cancelling its owning task with a cause the
 * owner derives from that job. For a reusable owner it first inspects the continuation's state
 * with compare-and-set: a claimed continuation receives the cause instead of the task being
 * cancelled now. Otherwise the owner is cancelled and the child is detached.
 */
package app;

import kotlin.jvm.internal.Intrinsics;

public final class ChildCancellationHandler extends CompletionNode {
    private CancellableTask<?> owner;

    public ChildCancellationHandler(CancellableTask<?> owner) {
        this.owner = owner;
    }

    @Override
    public final void onError(Throwable cause) {
        JobOwner handle = this.job;
        // The job field must be set before onError runs; otherwise an uninitialized-property
        // exception is thrown.
        if (handle == null) {
            Intrinsics.throwUninitializedPropertyAccessException("");
            handle = null;
        }
        Throwable cancelCause = this.owner.cancellationCauseFor((ParentJob) handle);
        if (this.owner.isReusable()) {
            TaskDelegate<?> delegate = this.owner.delegate;
            Intrinsics.checkNotNull((Object) delegate, "");
            ReusableContinuation continuation = (ReusableContinuation) delegate;
            // A claimed continuation keeps the cause for later; otherwise its state is cleared and the task is cancelled now.
            while (true) {
                Object state = ReusableContinuation.stateUpdater().get(continuation);
                if (!Intrinsics.areEqual(state, ContinuationMarkers.CLAIMED)) {
                    // A Throwable already in the state means a cause is stored, so the task is not
                    // cancelled again.
                    if (state instanceof Throwable) {
                        return;
                    }
                    // Any other state is cleared to null and the loop exits to cancel the task; if
                    // the compare-and-set loses a race, the state is re-read.
                    if (ReusableContinuation.stateUpdater().compareAndSet(continuation, state, (Object) null)) {
                        break;
                    }
                } else if (ReusableContinuation.stateUpdater().compareAndSet(continuation, ContinuationMarkers.CLAIMED, cancelCause)) {
                    return;
                }
            }
        }
        this.owner.cancel(cancelCause);
        this.owner.detachChild();
    }
}
