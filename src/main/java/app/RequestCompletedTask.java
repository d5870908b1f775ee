package app;

/**
 * Tells the screen that a request's executor has finished.
 */
public class RequestCompletedTask implements Runnable {
    private final AdsActivity activity;

    public RequestCompletedTask(AdsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.onRequestCompleted();
    }
}
