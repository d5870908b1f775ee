package o;

/**
 * A request as a queue holds it.
 */
public class QueuedRequest {
    public PendingRequest pending;

    /** The queue's form of a pending request. */
    public static QueuedRequest wrap(PendingRequest pending) {
        QueuedRequest queued = new QueuedRequest();
        queued.pending = pending;
        return queued;
    }
}
