package app;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * How far each asset has been watched, by asset id: packshots listen for the progress of the asset
 * that they show, and hear it at once when it is known and again each time it is reported.
 */
public final class ProgressTracker {
    private static final Map<String, Set<ProgressListener>> listeners = new HashMap<>();
    private static final Map<String, int[]> progress = new HashMap<>();

    public interface ProgressListener {
        void onProgressUpdate(String assetId, int percentage, int seconds);
    }

    private ProgressTracker() {
    }

    public static synchronized void addListener(String assetId, ProgressListener listener) {
        Set<ProgressListener> set = listeners.get(assetId);
        if (set == null) {
            set = new HashSet<>();
            listeners.put(assetId, set);
        }
        set.add(listener);
        int[] known = progress.get(assetId);
        if (known != null) {
            listener.onProgressUpdate(assetId, known[0], known[1]);
        }
    }

    public static synchronized void removeListener(String assetId, ProgressListener listener) {
        Set<ProgressListener> set = listeners.get(assetId);
        if (set != null) {
            set.remove(listener);
        }
    }

    /** How far an asset has been watched, in percent, or null while that isn't known. */
    public static synchronized Integer getProgress(String assetId) {
        int[] known = progress.get(assetId);
        return known == null ? null : known[0];
    }

    /** Records how far an asset has been watched and tells its listeners. */
    public static synchronized void setProgress(String assetId, int percentage, int seconds) {
        progress.put(assetId, new int[]{percentage, seconds});
        Set<ProgressListener> set = listeners.get(assetId);
        if (set != null) {
            for (ProgressListener listener : new HashSet<>(set)) {
                listener.onProgressUpdate(assetId, percentage, seconds);
            }
        }
    }
}
