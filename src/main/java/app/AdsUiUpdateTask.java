package app;

/**
 * Refreshes the screen's views, on its main thread.
 */
final class AdsUiUpdateTask implements Runnable {
    private final AdsActivity activity;

    AdsUiUpdateTask(AdsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.refresh();
    }
}
