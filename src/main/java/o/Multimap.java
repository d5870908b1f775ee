/*
 * Contract for a collection that maps each key to several values, grouped per key through get and
 * asMap.
 */
package o;

import java.util.Collection;
import java.util.Map;

public interface Multimap<K, V> {
    void clear();

    Collection<Map.Entry<K,V>> entries();

    boolean containsEntry(Object key, Object value);

    int size();

    Collection<V> values();

    Collection<V> get(K key);

    boolean remove(Object key, Object value);

    Map<K, Collection<V>> asMap();

    boolean put(K key, V value);
}
