package o;

import android.util.LruCache;

/** A store of items by their key, the latest version of each (o/TrackerController reads a snapshot of it). */
public final class ItemStore {
    public final LruCache<Object, StateItem> items;

    public ItemStore(int maxSize) {
        this.items = new LruCache<>(maxSize);
    }
}
