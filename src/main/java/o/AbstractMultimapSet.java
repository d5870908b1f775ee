/*
 * Narrows a map-of-collections base class to sets. Each key's values are held in a Set from the
 * abstract factory, and the typed getters cast the superclass's collections to Set. Read-only
 * copies and per-key views are built as sets too, so these casts hold only while subclasses return
 * Set instances.
 */
package o;

import java.util.Collection;
import java.util.Collections;
import java.util.Map;
import java.util.Set;

abstract class AbstractMultimapSet<K, V> extends setFilterByAuthorizedAccounts<K, V> implements zbj<K, V> {

    protected AbstractMultimapSet(Map<K, Collection<V>> map) {
        super(map);
    }

    @Override
    public final Collection AudioAttributesImplBaseParcelizer() {
        return MediaMetadataCompat();
    }

    @Override
    Collection IconCompatParcelizer() {
        // Routes the superclass's collection factory to the set factory, so per-key collections
        // come out as sets.
        return RemoteActionCompatParcelizer();
    }

    @Override
    public final Collection RemoteActionCompatParcelizer(Object obj) {
        return AudioAttributesCompatParcelizer((K) obj);
    }

    @Override
    final <E> Collection<E> write(Collection<E> collection) {
        // The cast needs a Set; any other collection passed here throws ClassCastException.
        return Collections.unmodifiableSet((Set) collection);
    }

    @Override
    final Collection<V> AudioAttributesCompatParcelizer(K k, Collection<V> collection) {
        return new setFilterByAuthorizedAccounts.RatingCompat(k, (Set) collection);
    }

    public Set<V> AudioAttributesCompatParcelizer(K k) {
        // Goes through super because this class's Object-keyed getter delegates back here and
        // would otherwise recurse.
        return (Set) super.RemoteActionCompatParcelizer((Object) k);
    }

    public Set<Map.Entry<K, V>> MediaMetadataCompat() {
        // super is needed for the same reason: the entry getter above calls this method.
        return (Set) super.AudioAttributesImplBaseParcelizer();
    }

    @Override
    public Map<K, Collection<V>> write() {
        return super.write();
    }

    @Override
    public boolean write(K k, V v) {
        return super.write(k, v);
    }

    @Override
    public boolean equals(Object obj) {
        return super.equals(obj);
    }

    // Creates the empty set that holds the values of one key
    abstract Set<V> RemoteActionCompatParcelizer();
}
