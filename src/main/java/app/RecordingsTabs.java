package app;

/** The recordings screens' tabs. */
public final class RecordingsTabs {
    private RecordingsTabs() {
    }

    /** What a recordings list shows: what the box recorded, or what it is set to record. */
    public enum Tab {
        RECORDINGS_LIST,
        RECORDINGS_SCHEDULED_LIST
    }
}
