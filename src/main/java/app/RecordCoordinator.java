package app;

/**
 * Hands records on to its delegate, which dispatches them once the activity reports that it is
 * fully drawn.
 */
public class RecordCoordinator {
    public final Delegate delegate;

    public RecordCoordinator(Delegate delegate) {
        this.delegate = delegate;
    }

    /** Told of each record. */
    public interface RecordListener {
        void onRecord(Records.Record record);
    }

    /** The activity whose fully drawn reporter records wait for. */
    public interface Host {
        /** @return null while the activity has no fully drawn reporter */
        ReporterState getFullyDrawnReporter();
    }

    /** Dispatches records for the activity. */
    public abstract static class Delegate {
        public final Host activity;

        protected Delegate(Host activity) {
            this.activity = activity;
        }

        public abstract void dispatch(Records.Record record, Object token, DispatchCallback callback);
    }
}
