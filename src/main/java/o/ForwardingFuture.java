/*
 * NotifyingFuture whose listener registration and delegate lookups all go to the future returned
 * by delegate(). Subclasses decide where that future comes from; delegateObject and delegateFuture
 * both just call delegate().
 */
package o;

import java.util.concurrent.Future;

public abstract class ForwardingFuture<V> extends DelegatingFuture<V> implements NotifyingFuture<V> {

    protected ForwardingFuture() {}

    protected abstract NotifyingFuture<? extends V> delegate();

    @Override
    public void addListener(Runnable listener, java.util.concurrent.Executor executor) {
        // The listener is registered on the delegate, so it is run according to the delegate's
        // completion rather than anything in this wrapper.
        delegate().addListener(listener, executor);
    }

    /**
     * Fixes the delegate at construction, so delegate, delegateObject and delegateFuture all
     * return the same stored future and subclasses cannot override them.
     */
    public abstract static class Simple<V> extends ForwardingFuture<V> {
        private final NotifyingFuture<V> future;

        protected Simple(NotifyingFuture<V> future) {
            this.future = (NotifyingFuture) future;
        }

        @Override
        protected final NotifyingFuture<V> delegate() {
            return future;
        }

        @Override
        public final Object delegateObject() {
            return future;
        }

        @Override
        protected final Future delegateFuture() {
            return future;
        }
    }

    @Override
    public Object delegateObject() {
        return delegate();
    }

    @Override
    protected Future delegateFuture() {
        return delegate();
    }
}
