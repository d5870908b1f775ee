package o;

public final class EventStoreHelper {
    /**
     * The query is not passed on; the callback learns only that a query happened.
     */
    public static void notifyQuery(EventQuery.Callback callback, EventQuery query) {
        callback.onQuery();
    }

    public static void notifyReset(EventQuery.Callback callback) {
        callback.onReset();
    }

    public static void notifyComplete(EventQuery.Callback callback) {
        callback.onComplete();
    }

    static {
        // Touches EventQuery.Mode so that it is initialized together with this class.
        EventQuery.Mode instance = EventQuery.Mode.INSTANCE;
    }
}
