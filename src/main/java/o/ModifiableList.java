/*
 * Abstract list whose mutating methods work only while a modifiable flag is set. After
 * makeImmutable, each add, addAll, remove, removeAll, retainAll, clear and set override throws
 * UnsupportedOperationException. The flag starts true and nothing here sets it back, so freezing
 * is one way. Subclasses supply get and size, plus the index-based mutators AbstractList needs,
 * and can call checkModifiable in mutators of their own.
 */
package o;

import java.util.AbstractList;
import java.util.Collection;
import java.util.List;
import java.util.RandomAccess;

abstract class ModifiableList<E> extends AbstractList<E> implements ListSupport.FreezableList<E> {
    private boolean modifiable = true;

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof List)) {
            return false;
        }
        // Lists without random access fall back to AbstractList's iterator walk instead of indexed
        // get.
        if (!(o instanceof RandomAccess)) {
            return super.equals(o);
        }
        List list = (List) o;
        int size = size();
        if (size != list.size()) {
            return false;
        }
        for (int i = 0; i < size; i++) {
            // Elements compare with their own equals, in order; the sizes already match, so the
            // first mismatch decides.
            if (!get(i).equals(list.get(i))) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        int size = size();
        int i = 1;
        for (int i2 = 0; i2 < size; i2++) {
            // Uses the same formula as List.hashCode, so equal lists hash alike across
            // implementations; e.g. elements with hashes 2 and 5 give (31*1+2)*31+5 = 1028.
            i = (i * 31) + get(i2).hashCode();
        }
        return i;
    }

    @Override
    public boolean add(E e) {
        if (this.modifiable) {
            // AbstractList.add(E) calls add(size(), e), which reaches the overridden add(int, E)
            // and its own check.
            return super.add(e);
        }
        throw new UnsupportedOperationException();
    }

    @Override
    public void add(int i, E e) {
        if (this.modifiable) {
            super.add(i, e);
            return;
        }
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean addAll(Collection<? extends E> collection) {
        if (this.modifiable) {
            return super.addAll(collection);
        }
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean addAll(int i, Collection<? extends E> collection) {
        if (this.modifiable) {
            return super.addAll(i, collection);
        }
        throw new UnsupportedOperationException();
    }

    @Override
    public void clear() {
        if (this.modifiable) {
            super.clear();
        } else {
            throw new UnsupportedOperationException();
        }
    }

    @Override
    public boolean isModifiable() {
        return this.modifiable;
    }

    @Override
    public final void makeImmutable() {
        this.modifiable = false;
    }

    @Override
    public E remove(int i) {
        if (this.modifiable) {
            return super.remove(i);
        }
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean remove(Object obj) {
        if (this.modifiable) {
            // Removes only the first equal element. It goes through remove(int), so both the
            // subclass's removal and the flag check apply.
            int indexOf = indexOf(obj);
            if (indexOf == -1) {
                return false;
            }
            remove(indexOf);
            return true;
        }
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean removeAll(Collection<?> collection) {
        if (this.modifiable) {
            return super.removeAll(collection);
        }
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean retainAll(Collection<?> collection) {
        if (this.modifiable) {
            return super.retainAll(collection);
        }
        throw new UnsupportedOperationException();
    }

    @Override
    public E set(int i, E e) {
        if (this.modifiable) {
            return super.set(i, e);
        }
        throw new UnsupportedOperationException();
    }

    /**
     * Lets subclass mutators apply the same frozen-list rule.
     */
    protected final void checkModifiable() {
        if (!this.modifiable) {
            throw new UnsupportedOperationException();
        }
    }
}
