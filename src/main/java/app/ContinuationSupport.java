/*
 * Supplies the cancellable task used to suspend on a continuation, reusing a task parked on a
 * dispatched continuation where it can. getOrCreate claims the parked task by atomically swapping
 * a claimed marker into the slot. If the task has no pending resume token, its decision and state
 * are reset and it is reused; otherwise it is detached and a new task is built. attach wraps a
 * disposable in a handler and registers it on the task.
 */
package app;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class ContinuationSupport {
    public static final <T> CancellableTask<T> getOrCreate(Resumable<? super T> continuation) {
        CancellableTask<T> reusable;
        // Continuations that are not dispatched always get a fresh task built with argument 1.
        if (!(continuation instanceof DispatchedResumable)) {
            return new CancellableTask<>(continuation, 1);
        }
        DispatchedResumable dispatched = (DispatchedResumable) continuation;
        // Claim the reusable task stored on the dispatched continuation, if there is one
        claim:
        while (true) {
            Object state = DispatchedResumable.reusableUpdater().get(dispatched);
            // An empty slot is marked claimed, and no task is reused.
            if (state == null) {
                DispatchedResumable.reusableUpdater().set(dispatched, Symbols.REUSABLE_CLAIMED);
                reusable = null;
                break;
            } else if (state instanceof CancellableTask) {
                AtomicReferenceFieldUpdater updater = DispatchedResumable.reusableUpdater();
                Marker claimed = Symbols.REUSABLE_CLAIMED;
                // The compare-and-set retries while the slot still holds the same task; if another
                // thread changed the slot, the outer loop re-reads it.
                do {
                    if (updater.compareAndSet(dispatched, state, claimed)) {
                        reusable = (CancellableTask) state;
                        break claim;
                    }
                } while (updater.get(dispatched) == state);
                continue;
            } else {
                // A claimed marker or a Throwable makes the outer loop re-read the slot until it
                // changes; any other value throws.
                if (state != Symbols.REUSABLE_CLAIMED) {
                    if (!(state instanceof Throwable)) {
                        throw new IllegalStateException(new StringBuilder("Inconsistent state ").append(state).toString().toString());
                    }
                }
            }
        }
        if (reusable != null) {
            Object taskState = CancellableTask.stateUpdater().get(reusable);
            CompletedState completed = taskState instanceof CompletedState ? (CompletedState) taskState : null;
            // A task with no completed state, or with one that carries no resume token, is reset
            // for reuse. A task holding a resume token is detached, and a new task with argument 2
            // is built.
            if (completed == null || completed.resumeToken == null) {
                CancellableTask.decisionUpdater().set(reusable, 536870911);
                CancellableTask.stateUpdater().set(reusable, ActiveState.INSTANCE);
            } else {
                reusable.detach();
                reusable = null;
            }
            if (reusable != null) {
                return reusable;
            }
        }
        return new CancellableTask<>(continuation, 2);
    }

    public static final void attach(CancellableHandle<?> handle, Disposable disposable) {
        CancellationHandler handler = new DisposeHandler(disposable);
        // Only CancellableTask is accepted; any other handle type throws
        // UnsupportedOperationException.
        if (handle instanceof CancellableTask) {
            ((CancellableTask) handle).addCancelHandler(handler);
            return;
        }
        throw new UnsupportedOperationException("third-party implementation of CancellableContinuation is not supported");
    }
}
