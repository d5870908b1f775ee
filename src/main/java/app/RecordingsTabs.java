package app;

/** The recordings screens' tabs. */
public final class RecordingsTabs {
    private RecordingsTabs() {
    }

    /** A tab of the recordings page: what the box recorded, what it is set to record, or what was asked of it. */
    public enum Tab {
        RECORDINGS_LIST,
        RECORDINGS_SCHEDULED_LIST,
        RECORDINGS_HISTORY_LIST
    }
}
