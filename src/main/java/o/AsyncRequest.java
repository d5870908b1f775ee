package o;

/**
 * A native request as DeviceDetailsView queues it (rename, remove): a TrackerAsyncTaskBase task
 * that enqueue hands to the shared executor of TrackerEvent's type of the same name.
 */
public abstract class AsyncRequest extends TrackerAsyncTaskBase<Void, Void, Integer> {
    public enum Priority {
        DEFAULT
    }

    protected AsyncRequest(String tag) {
        super(tag);
    }

    public final void enqueue(Priority priority) {
        execute(TrackerEvent.executorFor(TrackerEvent.ExecutorType.valueOf(priority.name())));
    }
}
