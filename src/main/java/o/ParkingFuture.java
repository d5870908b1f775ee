/*
 * Blocks the calling thread until an asynchronous task reaches a final state, parking with
 * LockSupport and being unparked when the task wakes its waiter. get() enters the optional
 * PlatformThreadState, which can bound each park through nextParkNanos, and exits it in a finally
 * block. While it waits, any PendingOperation found in the shared state slot is performed before
 * the state is read again. An interrupt cancels the task with an InterruptedException and rethrows
 * it. Once complete, the unboxed value is returned, or the cause of a FailedResult is thrown
 * unchecked.
 */
package o;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;
import java.util.concurrent.locks.LockSupport;

final class ParkingFuture<T> extends AsyncTaskBase<T> {
    private final Thread waiterThread;
    private final PlatformThreadState threadState;

    public ParkingFuture(TaskContext taskContext, Thread thread, PlatformThreadState platformThreadState) {
        super(taskContext, true, true);
        this.waiterThread = thread;
        this.threadState = platformThreadState;
    }

    @Override
    protected final void wakeWaiter(Object obj) {
        // Skips the unpark when the completing thread is the waiter itself, since it cannot be
        // parked at that moment.
        if (!Equality.areEqual(Thread.currentThread(), this.waiterThread)) {
            LockSupport.unpark(this.waiterThread);
        }
    }

    public final T get() {
        PlatformThreadState platformThreadState = this.threadState;
        if (platformThreadState != null) {
            PlatformThreadState.enter(platformThreadState);
        }
        completed:
        {
            try {
                // Thread.interrupted() clears the interrupt flag as it tests it.
                while (!Thread.interrupted()) {
                    // Without a thread state, each park is effectively unbounded.
                    long parkNanos = Long.MAX_VALUE;
                    PlatformThreadState platformThreadState2 = this.threadState;
                    if (platformThreadState2 != null) {
                        parkNanos = platformThreadState2.nextParkNanos();
                    }
                    AtomicReferenceFieldUpdater atomicReferenceFieldUpdater = StateHolder.STATE_UPDATER;
                    while (true) {
                        Object obj = atomicReferenceFieldUpdater.get(this);
                        // An IncompleteState means the task is still running, so the thread parks
                        // and the outer loop rechecks the interrupt. Any other state is final and
                        // leaves the labelled block.
                        if (!(obj instanceof PendingOperation)) {
                            if (obj instanceof IncompleteState) {
                                LockSupport.parkNanos(this, parkNanos);
                                break;
                            }
                            break completed;
                        }
                        ((PendingOperation) obj).perform(this);
                    }
                }
                InterruptedException interruptedException = new InterruptedException();
                cancelWithCause(interruptedException);
                throw sneakyThrow(interruptedException);
            } finally {
                // Runs on every path, including the interrupt throw.
                PlatformThreadState platformThreadState3 = this.threadState;
                if (platformThreadState3 != null) {
                    PlatformThreadState.exit(platformThreadState3);
                }
            }
        }
        // Reads the state afresh, again performing pending operations until a plain value remains.
        AtomicReferenceFieldUpdater atomicReferenceFieldUpdater2 = StateHolder.STATE_UPDATER;
        while (true) {
            Object obj2 = atomicReferenceFieldUpdater2.get(this);
            if (!(obj2 instanceof PendingOperation)) {
                Object result = StateBoxing.unbox(obj2);
                FailedResult failedResult;
                // A FailedResult is never returned. Its cause is thrown as it is, even a checked
                // exception.
                if (result instanceof FailedResult) {
                    failedResult = (FailedResult) result;
                } else {
                    failedResult = null;
                }
                if (failedResult != null) {
                    throw sneakyThrow(failedResult.cause);
                }
                return (T) result;
            }
            ((PendingOperation) obj2).perform(this);
        }
    }

    @Override
    protected final boolean isInterruptible() {
        return true;
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws E {
        // The unchecked cast lets the original throwable escape unchanged. The RuntimeException
        // return type lets callers write throw.
        throw (E) throwable;
    }
}
