/*
 * Abstract future type built on ProxyApi. ForwardingSmsRetriever adds the Listenable contract and
 * makes get, isDone, isCancelled, addListener and cancel final, each delegating straight to the
 * ProxyApi version.
 */
package o;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public abstract class SmsRetriever<V> extends ProxyApi<V> {
    /**
     * The package-private constructor means only classes in package o can subclass.
     */
    SmsRetriever() {
    }

    abstract static class ForwardingSmsRetriever<V> extends SmsRetriever<V> implements FutureContracts.Listenable<V> {

        @Override
        public final V get() throws InterruptedException {
            return super.get();
        }

        @Override
        public final V get(long j, TimeUnit timeUnit) throws InterruptedException, TimeoutException {
            return super.get(j, timeUnit);
        }

        @Override
        public final boolean isDone() {
            return super.isDone();
        }

        @Override
        public final boolean isCancelled() {
            return super.isCancelled();
        }

        @Override
        public final void addListener(Runnable runnable, Executor executor) {
            super.addListener(runnable, executor);
        }

        @Override
        public final boolean cancel(boolean z) {
            return super.cancel(z);
        }
    }
}
