/*
 * Presents the values of an IndexedHashMap as a live collection that reads and writes straight
 * through to the map. Size, emptiness, membership, clearing and iteration are delegated to the
 * map. Removals change the map but throw UnsupportedOperationException while the map is read-only.
 * Adding values is always refused, because a value alone has no key.
 */
package app;

import kotlin.jvm.internal.Intrinsics;

import java.util.Collection;
import java.util.Iterator;

public final class MapValues<V> extends BaseMutableCollection<V> implements Collection<V> {
    private final IndexedHashMap<?, V> backing;

    public MapValues(IndexedHashMap<?, V> backing) {
        Intrinsics.checkNotNullParameter((Object) backing, "");
        this.backing = backing;
    }

    @Override
    public final boolean addAll(Collection<? extends V> collection) {
        Intrinsics.checkNotNullParameter((Object) collection, "");
        // The argument is still null-checked, but the call throws whatever the collection holds.
        throw new UnsupportedOperationException();
    }

    @Override
    public final int getSize() {
        return this.backing.size();
    }

    @Override
    public final void clear() {
        this.backing.clear();
    }

    @Override
    public final boolean isEmpty() {
        return this.backing.isEmpty();
    }

    @Override
    public final Iterator<V> iterator() {
        IndexedHashMap<?, V> map = this.backing;
        // Iteration walks the map's values through the map's own values iterator.
        return (Iterator) new IndexedHashMap.ValuesIterator<>(map);
    }

    @Override
    public final boolean contains(Object obj) {
        return this.backing.containsValue(obj);
    }

    @Override
    public final boolean removeAll(Collection<? extends Object> collection) {
        Intrinsics.checkNotNullParameter((Object) collection, "");
        // Bulk removal is passed to the base class only while the map is writable.
        if (!this.backing.isReadOnly) {
            return super.removeAll(collection);
        }
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean retainAll(Collection<? extends Object> collection) {
        Intrinsics.checkNotNullParameter((Object) collection, "");
        if (!this.backing.isReadOnly) {
            return super.retainAll(collection);
        }
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean remove(Object obj) {
        IndexedHashMap<?, V> map = this.backing;
        if (!map.isReadOnly) {
            // A negative index means no entry has this value, so nothing changes and false is
            // returned; otherwise one matching entry is removed together with its key.
            int index = map.indexOfValue((V) obj);
            if (index < 0) {
                return false;
            }
            map.removeValueAt(index);
            return true;
        }
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean add(V v) {
        throw new UnsupportedOperationException();
    }
}
