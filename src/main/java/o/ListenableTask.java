/*
 * A Future that can also run a callback on a given executor.
 */
package o;

import java.util.concurrent.Future;

public interface ListenableTask<V> extends Future<V> {
    void addListener(Runnable runnable, java.util.concurrent.Executor executor);
}
