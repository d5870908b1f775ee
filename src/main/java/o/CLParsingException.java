/*
 * Helpers for running work off the calling thread. runWithTimeout submits a Callable to an
 * executor and waits a bounded time for it. CallbackRunnable runs a Callable wherever it is
 * executed and delivers the result to a callback on a Handler's thread. NamedThreadFactory makes
 * threads that all share one name and set an Android process priority when they start.
 */
package o;

import android.os.Handler;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

final class CLParsingException {
    /**
     * Blocks until the task finishes or timeoutInMs passes. With a zero or negative timeout, get
     * fails at once unless the task is already done.
     */
    static <T> T runWithTimeout(ExecutorService exec, Callable<T> call, int timeoutInMs) {
        try {
            Future<T> future = exec.submit(call);
            try {
                return future.get(timeoutInMs, TimeUnit.MILLISECONDS);
            }
            catch (ExecutionException e) {
                // A failure inside the callable comes out as a RuntimeException wrapping the
                // ExecutionException, so the original cause sits two levels down.
                throw new RuntimeException(e);
            }
            catch (InterruptedException e) {
                throw e;
            }
            catch (TimeoutException e) {
                // A timeout is reported as an InterruptedException with the message "timeout", so
                // callers cannot tell it from a real interrupt by type alone.
                throw new InterruptedException("timeout");
            }
        }
        catch (Throwable t) {
            // Each caught Throwable, including the checked InterruptedException, is rethrown
            // unchanged through sneakyThrow, so the method needs no throws clause. The throw
            // keyword only satisfies the compiler, because sneakyThrow never returns normally.
            throw sneakyThrow(t);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static final class CallbackRunnable<T> implements Runnable {
        private Handler handler;
        private Callable<T> callable;
        private setFirstVerticalStyle<T> callback;

        CallbackRunnable(Handler h, Callable<T> call, setFirstVerticalStyle<T> cb) {
            callable = call;
            callback = cb;
            handler = h;
        }

        @Override
        public final void run() {
            // Any exception from the callable is swallowed and res stays null, so the callback
            // gets null both for a failure and for a genuine null result.
            T res = null;
            try {
                res = this.callable.call();
            }
            catch (Exception e) {}

            final setFirstVerticalStyle<T> callback = this.callback;
            final T value = res;
            // The callback runs on the Handler's thread, not on the thread that executed call.
            handler.post(new Runnable() {
                @Override
                public final void run() {
                    callback.accept(value);
                }
            });
        }
    }

    static final class NamedThreadFactory implements ThreadFactory {
        private String name;
        private int priority;

        NamedThreadFactory(String name, int priority) {
            this.name = name;
            this.priority = priority;
        }

        static final class PriorityThread extends Thread {
            private final int priority;

            PriorityThread(Runnable target, String name, int priority) {
                super(target, name);
                this.priority = priority;
            }

            @Override
            public final void run() {
                // setThreadPriority(int) applies to the calling thread, so it has to run here,
                // inside the new thread, before the target starts.
                android.os.Process.setThreadPriority(this.priority);
                super.run();
            }
        }

        @Override
        public final Thread newThread(Runnable r) {
            return new PriorityThread(r, this.name, this.priority);
        }
    }
}
