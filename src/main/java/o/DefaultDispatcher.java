/*
 * Shared single dispatcher built from the scheduler's core and maximum pool sizes, keep-alive time
 * and name. It refuses to close and names itself Dispatchers.Default.
 */
package o;

public final class DefaultDispatcher extends DispatcherBase {
    public static final DefaultDispatcher INSTANCE = new DefaultDispatcher();

    private DefaultDispatcher() {
        super(SchedulerConfig.CORE_POOL_SIZE, SchedulerConfig.MAX_POOL_SIZE, SchedulerConfig.IDLE_WORKER_KEEP_ALIVE_NS, SchedulerConfig.SCHED_NAME);
    }

    @Override
    public final TaskDispatcher limitedParallelism(int parallelism) {
        Requirements.requirePositive(parallelism);
        // A limit at or above the core pool size gains nothing, so the dispatcher itself is
        // returned. With a core size of 4, asking for 8 returns this, while asking for 2 returns
        // the base class's limited view.
        return parallelism >= SchedulerConfig.CORE_POOL_SIZE ? this : (TaskDispatcher) super.limitedParallelism(parallelism);
    }

    @Override
    public final void close() {
        throw new UnsupportedOperationException("Dispatchers.Default cannot be closed");
    }

    public final String toString() {
        return "Dispatchers.Default";
    }
}
