package o;

import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.TimeUnit;

// Inserts new elements at the head, so the most recently queued task is taken first.
public final class LifoBlockingDeque<E> extends LinkedBlockingDeque<E>
{
    /**
     * ThreadPoolExecutor queues work through offer, so the newest task runs next. take and poll
     * still read from the head.
     */
    @Override
    public final boolean offer(final E e) {
        return super.offerFirst(e);
    }
    
    @Override
    public final boolean offer(final E e, final long n, final TimeUnit timeUnit) throws InterruptedException {
        return super.offerFirst(e, n, timeUnit);
    }
    
    @Override
    public final boolean add(final E e) {
        return super.offerFirst(e);
    }
    
    @Override
    public final void put(final E e) throws InterruptedException {
        super.putFirst(e);
    }
}
