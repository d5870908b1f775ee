/*
 * Builds executors that run at most one thread per pool, named through NamedThreadFactory, which
 * exits after sitting idle.
 */
package o;

import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ThreadPoolFactory {
    public static ThreadPoolExecutor createExecutor(String name) {
        NamedThreadFactory threadFactory = new NamedThreadFactory(name);
        // With zero core threads, one maximum and an unbounded queue, tasks queue up and run one
        // at a time; the worker stops after 15 idle seconds.
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(0, 1, 15L, TimeUnit.SECONDS, new LinkedBlockingDeque(), threadFactory);
        threadPoolExecutor.allowCoreThreadTimeOut(true);
        return threadPoolExecutor;
    }
}
