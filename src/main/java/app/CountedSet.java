/*
 * Holds per-element counts plus set and list views, all read under one shared lock object. Each
 * reader copies only a reference or a count under the lock, so it returns whatever collection the
 * field held at that moment.
 */
package app;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class CountedSet<E> implements Iterable<E> {
    public final Object lock = new Object();

    public final Map<E, java.lang.Integer> counts = new HashMap<>();

    public Set<E> set = Collections.emptySet();

    public List<E> list = Collections.emptyList();

    public final Set<E> getSet() {
        Set<E> set;
        synchronized (lock) {
            set = this.set;
        }
        return set;
    }

    @Override
    public final Iterator<E> iterator() {
        Iterator<E> it;
        synchronized (lock) {
            it = list.iterator();
        }
        return it;
    }

    public final int count(E elem) {
        int count;
        synchronized (lock) {
            // An element with no entry counts as zero.
            count = counts.containsKey(elem) ? counts.get(elem).intValue() : 0;
        }
        return count;
    }
}
