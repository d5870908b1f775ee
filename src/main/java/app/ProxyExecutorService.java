/*
 * Routes tasks submitted through AbstractExecutorService into futures made by FutureTasks.create,
 * and offers Callable submission typed as ObservableFuture.
 */
package app;

import java.util.concurrent.AbstractExecutorService;
import java.util.concurrent.Callable;
import java.util.concurrent.RunnableFuture;

public abstract class ProxyExecutorService extends AbstractExecutorService implements FutureExecutorService {

    @Override
    protected final <T> RunnableFuture<T> newTaskFor(Runnable runnable, T value) {
        return FutureTasks.create(runnable, value);
    }

    @Override
    protected final <T> RunnableFuture<T> newTaskFor(Callable<T> callable) {
        return FutureTasks.create(callable);
    }

    @Override
    public final <T> ObservableFuture<T> submitFuture(Callable<T> callable) {
        // submit builds its task with newTaskFor, so this cast rests on FutureTasks.create
        // returning an ObservableFuture.
        return (ObservableFuture) super.submit(callable);
    }
}
