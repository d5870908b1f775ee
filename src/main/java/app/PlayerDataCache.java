package app;

import android.util.SparseArray;

import o.PlayerData;

/**
 * Keeps PlayerData out of the player's Bundle: launch parks it here under an int key and
 * retrieveBundleArgs reads it back by that key.
 */
public final class PlayerDataCache {
    private static final SparseArray<PlayerData> entries = new SparseArray<>();
    private static int nextKey;

    private PlayerDataCache() {
    }

    public static synchronized int put(PlayerData data) {
        entries.put(nextKey, data);
        return nextKey++;
    }

    public static synchronized PlayerData get(int key) {
        return entries.get(key);
    }
}
