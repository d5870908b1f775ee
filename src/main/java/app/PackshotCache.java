package app;

import android.util.SparseArray;

import o.DiscoveryFeedItem;

/**
 * Keeps the assets a details screen is opened for under an int key, so that the screen's
 * arguments and saved state carry the key rather than the asset.
 */
public final class PackshotCache {
    private static final SparseArray<DiscoveryFeedItem> assets = new SparseArray<>();
    private static int nextKey;

    private PackshotCache() {
    }

    public static synchronized int put(DiscoveryFeedItem asset) {
        int key = nextKey++;
        assets.put(key, asset);
        return key;
    }

    /** Null when nothing was put under the key in this process. */
    public static synchronized DiscoveryFeedItem get(int key) {
        return assets.get(key);
    }
}
