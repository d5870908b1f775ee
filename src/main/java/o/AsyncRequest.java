package o;

/** A native request that is queued on one of the shared executors of the native tasks (TrackerEvent's). */
public abstract class AsyncRequest<Params, Progress, Result> extends TrackerAsyncTaskBase<Params, Progress, Result> {
    protected AsyncRequest(String name) {
        super(name);
    }

    /** Queues the request on the executor of the priority. */
    public final void enqueue(TrackerEvent.ExecutorType priority) {
        execute(TrackerEvent.executorFor(priority));
    }

    public static final class Priority {
        public static final TrackerEvent.ExecutorType DEFAULT = TrackerEvent.ExecutorType.DEFAULT;
    }
}
