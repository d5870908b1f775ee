package o;

/**
 * The log tag of failed tasks that o.LocationUpdatesFailureListener reports.
 */
public final class FailureLogging {
    public static final String TAG = "FailureLogging";

    private FailureLogging() {}
}
