/*
 * Keeps watch progress in memory for the whole process, keyed by ID, and tells listeners on the
 * main thread when it changes. reportProgress turns raw playback times into a percentage and
 * passes the record to update. update stores the percent and seconds, then notifies the listeners
 * registered under the asset ID and under the playback ID. clear drops the stored values and
 * notifies both IDs with a reset record. All state lives in static HashMaps that every method
 * shares.
 */
package app;

import android.os.Handler;
import android.os.Looper;

import com.bt.tv.common.reporting.Log;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class AssetProgressRegistry {
    private static final String TAG;
    private static final Map<String, Integer> percentByAsset;
    private static final Map<String, Integer> remainingByAsset;
    private static final Map<String, Set<AssetListener>> listenersByAsset;

    static {
        TAG = "CWUpdateManager";
        percentByAsset = new HashMap<>();
        remainingByAsset = new HashMap<>();
        listenersByAsset = new HashMap<>();
    }

    public static void update(final WatchProgress progress) {
        AssetProgressRegistry.percentByAsset.put(progress.mAssetId, progress.mPercentageWatched);
        // Stores the seconds watched, or 0 once fully watched. For example, 100% at 3600 s stores
        // 0, and 50% at 1800 s stores 1800.
        AssetProgressRegistry.remainingByAsset.put(progress.mAssetId, (progress.mPercentageWatched == 100) ? 0 : progress.mSecondsWatched);
        AssetProgressRegistry.notifyListeners(progress.mAssetId, progress);
        AssetProgressRegistry.notifyListeners(progress.mPlaybackId, progress);
    }

    /**
     * Returns null for an ID that was never updated or has been cleared.
     */
    public static Integer getPercent(final String s) {
        return AssetProgressRegistry.percentByAsset.get(s);
    }

    public static Integer getRemaining(final String s) {
        return AssetProgressRegistry.remainingByAsset.get(s);
    }

    public static void clear(final String s) {
        AssetProgressRegistry.percentByAsset.remove(s);
        AssetProgressRegistry.remainingByAsset.remove(s);
        // Listeners receive whatever values WatchProgress.reset produces for this ID.
        final WatchProgress cleared = WatchProgress.reset(s);
        notifyListeners(cleared.mAssetId, cleared);
        notifyListeners(cleared.mPlaybackId, cleared);
    }

    /**
     * Creates the set on first use. Adding the same listener twice is ignored by the HashSet, and
     * nothing is logged for it.
     */
    public static void addListener(final String assetId, final AssetListener assetListener) {
        Set<AssetListener> set;
        if ((set = AssetProgressRegistry.listenersByAsset.get(assetId)) == null) {
            set = new HashSet<AssetListener>();
            AssetProgressRegistry.listenersByAsset.put(assetId, set);
        }
        if (set.add(assetListener)) {
            Log.v(AssetProgressRegistry.TAG, "Added listener for asset " + assetId);
        }
    }

    /**
     * Leaves the set in the map even when it becomes empty.
     */
    public static void removeListener(final String assetId, final AssetListener assetListener) {
        final Set<AssetListener> set = AssetProgressRegistry.listenersByAsset.get(assetId);
        if (set != null && set.remove(assetListener)) {
            Log.v(AssetProgressRegistry.TAG, "Removed listener for asset " + assetId);
        }
    }

    public static void reportProgress(final PlaybackRequest watchedTime) {
        // Float division keeps fractions. For example, 1200 s of 3600 gives 33.33, which rounds to
        // 33. A runtime of 0 gives NaN, and so 0, when nothing was watched; it gives
        // Integer.MAX_VALUE otherwise.
        final int n = Math.round((float) watchedTime.watchedTimeSec / watchedTime.totalRuntime * 100.0f);
        final String mProductId = watchedTime.productId;
        final String mAssetId = watchedTime.assetGuid;
        update(new WatchProgress(mProductId, mAssetId, n, watchedTime.watchedTimeSec));
    }

    /**
     * The work is posted to the main looper, and the set is read only when it runs, so listeners
     * added or removed in between change who is called.
     */
    private static void notifyListeners(final String assetId, final WatchProgress progress) {
        final Set<AssetListener> set = AssetProgressRegistry.listenersByAsset.get(assetId);
        if (set != null) {
            new Handler(Looper.getMainLooper()).post(() -> {
               // Uses the same rule as the stored value: seconds drop to 0 at 100%.
               final int n = (progress.mPercentageWatched == 100) ? 0 : progress.mSecondsWatched;
               final int mPercentageWatched = progress.mPercentageWatched;
                Log.v(TAG, String.format("Notifying for %s set to %ss / %s%% to %s listeners", assetId, n, mPercentageWatched, set.size()));
               set.forEach(assetListener -> assetListener.onProgressChanged(assetId, mPercentageWatched, n));
            });
        }
        else {
            Log.v(AssetProgressRegistry.TAG, "No listeners for " + assetId + " updated");
        }
    }

    public interface AssetListener
    {
        void onProgressChanged(final String assetId, final int percentWatched, final int secondsWatched);
    }
}
