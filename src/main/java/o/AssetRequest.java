package o;

/** A request for an asset's details; its priority is the executor it runs on. */
public final class AssetRequest {
    private AssetRequest() {
    }

    public static final class Priority {
        public static final TrackerEvent.ExecutorType DEFAULT = TrackerEvent.ExecutorType.DEFAULT;

        private Priority() {
        }
    }
}
