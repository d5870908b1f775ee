/*
 * Adds no behaviour and only passes the backing map up to ListBackedMultimap.
 */
package o;

import java.util.Collection;
import java.util.Map;

abstract class ListMultimapBase<K, V> extends ListBackedMultimap<K, V> {
    ListMultimapBase(Map<K, Collection<V>> map) {
        super(map);
    }
}
