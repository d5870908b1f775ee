package app;

/**
 * The records that a RecordCoordinator hands on.
 */
public final class Records {
    private Records() {
    }

    /** One record. */
    public interface Record {
    }
}
