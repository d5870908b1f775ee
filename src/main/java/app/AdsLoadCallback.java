package app;

/**
 * Told by an AdsLoader that its ads have loaded; runs the screen's loaded step.
 */
public final class AdsLoadCallback {
    private final AdsActivity activity;
    private final Runnable onLoaded;

    public AdsLoadCallback(AdsActivity activity, Runnable onLoaded) {
        this.activity = activity;
        this.onLoaded = onLoaded;
    }

    public void onAdsLoaded() {
        onLoaded.run();
    }
}
