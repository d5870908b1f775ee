/*
 * Runs compute() once as a RunnableFuture tracked by two latches: started opens when work begins
 * or on an early cancel, and finished opens when compute ends or on an early cancel. run and
 * cancel coordinate under lock. As a result, cancel either stops run before it begins, or marks a
 * running task canceled and may interrupt its thread. get waits for finished, then returns the
 * result, wraps the captured exception, or reports cancellation.
 */
package core;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.RunnableFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public abstract class CancellableTask<R, E extends Exception> implements RunnableFuture<R> {
    private R result;
    private boolean canceled;
    private final Object lock = new Object();
    /**
     * Non-null only while run is executing; cancel uses it to choose between interrupting and
     * opening the latches itself.
     */
    private Thread workThread;
    public final OpenLatch started = new OpenLatch();
    private Exception exception;
    public final OpenLatch finished = new OpenLatch();

    /** Called under the lock when the task is canceled. */
    protected void onCancel() {
    }

    protected abstract R compute();

    @Override
    public final R get() throws InterruptedException, ExecutionException {
        OpenLatch latch = this.finished;
        synchronized (latch) {
            while (!latch.opened) {
                latch.wait();
            }
        }
        return getResult();
    }

    @Override
    public final R get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        // The timeout is converted to whole milliseconds, truncating; for example, 1500
        // microseconds becomes 1 ms.
        if (this.finished.await(TimeUnit.MILLISECONDS.convert(timeout, unit))) {
            return getResult();
        }
        throw new TimeoutException();
    }

    @Override
    public final boolean cancel(boolean mayInterruptIfRunning) {
        synchronized (this.lock) {
            if (this.canceled || this.finished.isOpen()) {
                return false;
            }
            this.canceled = true;
            onCancel();
            Thread thread = this.workThread;
            if (thread != null) {
                if (mayInterruptIfRunning) {
                    thread.interrupt();
                }
            } else {
                // No thread has started yet, so the latches open here to release waiters, and run
                // will later see canceled and return.
                this.started.open();
                this.finished.open();
            }
        }
        return true;
    }

    @Override
    public final boolean isCancelled() {
        return this.canceled;
    }

    @Override
    public final boolean isDone() {
        return this.finished.isOpen();
    }

    @Override
    public final void run() {
        synchronized (this.lock) {
            if (this.canceled) {
                return;
            }
            this.workThread = Thread.currentThread();
        }
        this.started.open();
        try {
            this.result = compute();
        } catch (Exception e) {
            this.exception = e;
        } finally {
            synchronized (this.lock) {
                this.finished.open();
                this.workThread = null;
                // Clears an interrupt that cancel(true) may have set.
                Thread.interrupted();
            }
        }
    }

    private R getResult() throws ExecutionException {
        // Cancellation takes precedence: if cancel ran while compute was finishing, get throws
        // CancellationException even though compute succeeded.
        if (this.canceled) {
            throw new CancellationException();
        } else if (this.exception == null) {
            return this.result;
        } else {
            throw new ExecutionException(this.exception);
        }
    }
}
