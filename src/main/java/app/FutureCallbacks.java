/*
 * Connects a future to a result callback: addCallback registers a CallbackRunner as the future's
 * listener on the given executor. When it runs, the runner reads the finished result and calls
 * either onSuccess or onFailure.
 */
package app;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public final class FutureCallbacks extends FutureHelpers {
    public static <V> void addCallback(ListenableTask<V> future, ResultCallback<? super V> callback, Executor executor) {
        future.addListener(new CallbackRunner(future, callback), executor);
    }

    /** Delivers the result of a completed future to its callback. */
    public static final class CallbackRunner<V> implements Runnable {
        private Future<V> future;
        private ResultCallback<? super V> callback;

        public CallbackRunner(Future<V> future, ResultCallback<? super V> callback) {
            this.future = future;
            this.callback = callback;
        }

        @Override // java.lang.Runnable
        public final void run() {
            Throwable failure;
            Future<V> future = this.future;
            // A FastFailureFuture that reports a failure is handled without reading its value.
            if ((future instanceof FastFailureFuture) && (failure = FutureFailures.tryGetFailure((FastFailureFuture) future)) != null) {
                this.callback.onFailure(failure);
                return;
            }
            Object value;
            try {
                Future<V> doneFuture = this.future;
                // The runner must run only after completion; a future that is not done throws
                // IllegalStateException, which the catch below hands to onFailure.
                if (!doneFuture.isDone()) {
                    throw new IllegalStateException(TextFormatter.lenientFormat("Future was expected to be done: %s", new Object[]{doneFuture}));
                }
                value = DoneFutures.getValue(doneFuture);
            } catch (ExecutionException e) {
                // The ExecutionException wrapper is removed so the callback gets the underlying
                // cause.
                this.callback.onFailure(e.getCause());
                return;
            } catch (Throwable th) {
                this.callback.onFailure(th);
                return;
            }
            // onSuccess runs outside the try, so an exception it throws propagates instead of
            // reaching onFailure.
            this.callback.onSuccess((V) value);
        }

        public final String toString() {
            return new DebugStrings.Helper(getClass().getSimpleName(), (byte) 0).addValue(this.callback).toString();
        }
    }
}
