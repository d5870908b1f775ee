package o;

/** Counts the guide requests that have finished, whatever their outcome. */
public final class EpgLoadTracker {
    private static int finished;

    private EpgLoadTracker() {
    }

    public static synchronized void onRequestFinished() {
        finished++;
    }

    public static synchronized int getFinished() {
        return finished;
    }
}
