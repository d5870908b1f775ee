package app;

/**
 * The name under which the packshot widgets follow how far each asset has been watched: the
 * progress and its listeners are AssetProgressRegistry's.
 */
public final class ProgressTracker {

    public interface ProgressListener extends AssetProgressRegistry.AssetListener {
        void onProgressUpdate(String assetId, int percentage, int seconds);

        @Override
        default void onProgressChanged(String assetId, int percentWatched, int secondsWatched) {
            onProgressUpdate(assetId, percentWatched, secondsWatched);
        }
    }

    private ProgressTracker() {
    }

    public static void addListener(String assetId, ProgressListener listener) {
        AssetProgressRegistry.addListener(assetId, listener);
    }

    public static void removeListener(String assetId, ProgressListener listener) {
        AssetProgressRegistry.removeListener(assetId, listener);
    }
}
