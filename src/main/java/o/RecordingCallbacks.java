package o;

/** What the recording screens are told when their requests end. */
public final class RecordingCallbacks {
    private RecordingCallbacks() {
    }

    public interface DeletionListener {
        /** error is null when every recording was deleted. */
        void onDeletionFinished(ConnectivityProvider error);
    }
}
