package o;

/** The kinds of queued task: the executors of TrackerEvent.start */
public final class TaskQueue {
    private TaskQueue() {
    }

    public static final class Kind {
        public static final TrackerEvent.ExecutorType FEED = TrackerEvent.ExecutorType.FEED;
    }
}
