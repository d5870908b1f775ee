package app;

import o.TrackerAsyncTaskBase;
import o.TrackerEvent;

/**
 * A native-call task (TrackerAsyncTaskBase) under the names that the location check's task uses: it runs on one of
 * the shared pools of the native tasks.
 */
public abstract class BackgroundTask<Params, Progress, Result> extends TrackerAsyncTaskBase<Params, Progress, Result> {
    /** The shared pools, those of TrackerEvent's executors. */
    public enum Pool {
        PLAYBACK
    }

    /** The shared executors a native task is started on (TrackerEvent.start) */
    public static final class Queue {
        public static final TrackerEvent.ExecutorType DEFAULT = TrackerEvent.ExecutorType.DEFAULT;
        public static final TrackerEvent.ExecutorType EPG = TrackerEvent.ExecutorType.EPG;
    }

    protected BackgroundTask(String name) {
        super(name);
    }

    /** Runs the task on the pool's shared executor. */
    public final void executeIn(Pool pool) {
        execute(TrackerEvent.executorFor(TrackerEvent.ExecutorType.valueOf(pool.name())));
    }

    protected final String getTag() {
        return getLogTag();
    }

    /** Gets the task's native core ready before its native call, as the other native tasks' getTracker() does. */
    protected final void prepareLocationCheck() {
        getTracker();
    }
}
