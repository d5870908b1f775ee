/*
 * Wraps an access-ordered LinkedHashMap so entries() runs from the least to the most recently used
 * key. Null keys and values are rejected by Kotlin checks, and no entry is evicted automatically.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * A map whose iteration follows access order.
 */
public final class LruMap<K, V> {

    private final LinkedHashMap<K, V> map;

    public LruMap(int initialCapacity, float loadFactor) {
        // The true flag makes get and put move the touched key to the end of the order.
        this.map = new LinkedHashMap<K, V>(initialCapacity, loadFactor, true);
    }

    public LruMap() {
        this(16, 0.75f);
    }

    public final boolean isEmpty() {
        return map.isEmpty();
    }

    public final Set<Map.Entry<K, V>> entries() {
        // This is a live view, so calling get or put while iterating it reorders the map and
        // breaks the iterator.
        Set<Map.Entry<K, V>> entries = map.entrySet();
        Intrinsics.checkNotNullExpressionValue(entries, "");
        return entries;
    }

    public final V get(K key) {
        Intrinsics.checkNotNullParameter(key, "");
        return map.get(key);
    }

    public final V put(K key, V value) {
        Intrinsics.checkNotNullParameter(key, "");
        Intrinsics.checkNotNullParameter(value, "");
        return map.put(key, value);
    }

    public final V remove(K key) {
        Intrinsics.checkNotNullParameter(key, "");
        return map.remove(key);
    }

}
