package o;

/**
 * The requests that a Dispatch hands on.
 */
public final class Requests {
    private Requests() {
    }

    /** One request. */
    public interface Request {
    }

    /** The executor a request is submitted to (TrackerEvent.submit) */
    public static final class Priority {
        public static final TrackerEvent.ExecutorType DEFAULT = TrackerEvent.ExecutorType.DEFAULT;
    }
}
