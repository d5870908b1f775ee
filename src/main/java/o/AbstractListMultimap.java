/*
 * Stores each key's values in a List: createCollection delegates to the subclass's createList, and
 * the unmodifiable view, wrapper and get results are cast to List. Subclasses supply createList
 * and a backing map, and the casts hold only while every stored collection is a List.
 */
package o;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

abstract class ListBackedMultimap<K, V> extends MapBackedMultimap<K, V> implements MultiValueListMap<K, V> {
    abstract List<V> createList();

    @Override
    Collection createCollection() {
        return createList();
    }

    protected ListBackedMultimap(Map<K, Collection<V>> map) {
        super(map);
    }

    @Override
    final <E> Collection<E> unmodifiableView(Collection<E> collection) {
        return Collections.unmodifiableList((List) collection);
    }

    @Override
    final Collection<V> wrapCollection(K key, Collection<V> collection) {
        return wrapList(key, (List) collection, null);
    }

    public List<V> getList(K key) {
        return (List) super.get(key);
    }

    @Override
    public final Collection get(Object obj) {
        // Delegates to getList, which casts the superclass result, so both lookups return the same
        // list view for a key.
        return getList((K) obj);
    }

    @Override
    public boolean put(K key, V v) {
        return super.put(key, v);
    }

    @Override
    public Map<K, Collection<V>> asMap() {
        return super.asMap();
    }

    @Override
    public boolean equals(Object obj) {
        return super.equals(obj);
    }
}
