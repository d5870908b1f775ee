/*
 * A list base that can be frozen once. Each mutator overridden here calls checkMutable before
 * delegating to AbstractList, so once makeUnmodifiable clears the flag they throw
 * UnsupportedOperationException, and no method sets the flag back. Subclasses supply size and get,
 * and equals and hashCode are built on them.
 */
package app;

import java.util.AbstractList;
import java.util.Collection;
import java.util.List;
import java.util.RandomAccess;

abstract class AbstractFreezableList<E> extends AbstractList<E> implements ListContracts.FreezableList<E> {
    private boolean modifiable = true;

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof List)) {
            return false;
        }
        // Lists without RandomAccess use AbstractList's iterator comparison; random-access lists
        // are compared index by index below.
        if (!(obj instanceof RandomAccess)) {
            return super.equals(obj);
        }
        List list = (List) obj;
        int size = size();
        if (size != list.size()) {
            return false;
        }
        for (int i = 0; i < size; i++) {
            if (!get(i).equals(list.get(i))) {
                return false;
            }
        }
        return true;
    }

    public int hashCode() {
        int hash = 1;
        int size = size();
        for (int index = 0; index < size; index++) {
            // Same 31-based recurrence as List.hashCode, so equal lists hash alike; e.g. element
            // hashes 2 and 3 give (1*31+2)*31+3 = 1026.
            hash = (hash * 31) + get(index).hashCode();
        }
        return hash;
    }

    public void clear() {
        checkMutable();
        super.clear();
    }

    public boolean addAll(int i, Collection<? extends E> collection) {
        checkMutable();
        return super.addAll(i, collection);
    }

    public boolean addAll(Collection<? extends E> collection) {
        checkMutable();
        return super.addAll(collection);
    }

    public void add(int i, E e) {
        checkMutable();
        super.add(i, e);
    }

    public boolean add(E e) {
        checkMutable();
        return super.add(e);
    }

    public E remove(int i) {
        checkMutable();
        return super.remove(i);
    }

    public boolean remove(Object obj) {
        checkMutable();
        return super.remove(obj);
    }

    public boolean removeAll(Collection<?> collection) {
        checkMutable();
        return super.removeAll(collection);
    }

    public boolean retainAll(Collection<?> collection) {
        checkMutable();
        return super.retainAll(collection);
    }

    public E set(int i, E e) {
        checkMutable();
        return super.set(i, e);
    }

    /**
     * Each mutator runs this before its super call, so a frozen list throws before any element
     * changes.
     */
    protected final void checkMutable() {
        if (!this.modifiable) {
            throw new UnsupportedOperationException();
        }
    }

    @Override
    public boolean isModifiable() {
        return this.modifiable;
    }

    @Override
    public final void makeUnmodifiable() {
        this.modifiable = false;
    }
}
