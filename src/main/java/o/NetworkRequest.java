package o;

/** How a network task is run: the executors of TrackerEvent.execute */
public final class NetworkRequest {
    private NetworkRequest() {
    }

    public static final class CacheMode {
        public static final TrackerEvent.ExecutorType DEFAULT = TrackerEvent.ExecutorType.DEFAULT;
    }
}
