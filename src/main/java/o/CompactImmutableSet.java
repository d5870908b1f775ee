/*
 * Immutable set that keeps its members twice: in a plain elements array used for copying and
 * iteration, and in a hash table probed by contains. The hash code and size are fixed at
 * construction, so hashCode and size do no work. The table must contain at least one null slot,
 * because lookups stop only on a null or a match. EMPTY shares one zero-length array for both
 * stores.
 */
package o;

import java.util.Iterator;

final class CompactImmutableSet<E> extends getScopes<E> {
    static final CompactImmutableSet<Object> EMPTY;

    /**
     * Only the first size entries are copied out by read(Object[], int) and
     * MediaBrowserCompatItemReceiver.
     */
    private transient Object[] elements;
    private final transient int cachedHashCode;
    /**
     * Slot positions are derived from the hash by masking with mask, so every masked index must
     * fall inside this array.
     */
    private transient Object[] table;
    private final transient int mask;
    private final transient int size;

    static {
        Object[] emptyArray = new Object[0];
        EMPTY = new CompactImmutableSet<>(emptyArray, 0, emptyArray, 0, 0);
    }

    CompactImmutableSet(final Object[] elements, final int cachedHashCode, final Object[] table, final int mask, final int size) {
        this.elements = elements;
        this.cachedHashCode = cachedHashCode;
        this.table = table;
        this.mask = mask;
        this.size = size;
    }

    @Override
    public final boolean contains(final Object object) {
        Object[] hashTable = table;
        // A null argument is never a member, and an empty table holds nothing.
        if (object != null) {
            if (hashTable.length != 0) {
                // Open addressing with linear probing over the smeared hash.
                for (int hash = (int) (java.lang.Integer.rotateLeft((int) ((object == null ? 0 : object.hashCode()) * -862048943), 15) * 461845907); ; ) {
                    int slot = mask & hash;
                    Object candidate = hashTable[slot];
                    // Reaching an empty slot ends the probe run, so the object is absent.
                    if (candidate == null) {
                        return false;
                    } else if (candidate.equals(object)) {
                        return true;
                    } else {
                        // Collision: step to the next slot; the mask on the following iteration
                        // wraps the index back to 0 at the end of the table.
                        hash = slot + 1;
                    }
                }
            }
        }
        return false;
    }

    @Override
    public final int size() {
        return size;
    }

    @Override
    public final zbq<E> AudioAttributesImplBaseParcelizer() {
        return IconCompatParcelizer().AudioAttributesImplBaseParcelizer();
    }

    @Override
    final Object[] read() {
        return elements;
    }

    @Override
    final int write() {
        return size;
    }

    @Override
    final int read(final Object[] target, final int offset) {
        // Copies size elements into target starting at offset and returns the index just past
        // them; for example, offset 2 with 3 elements returns 5.
        System.arraycopy(elements, 0, target, offset, size);
        return offset + size;
    }

    @Override
    final getConsentPendingIntent<E> MediaBrowserCompatItemReceiver() {
        return getConsentPendingIntent.write(elements, size);
    }

    @Override
    public final int hashCode() {
        return cachedHashCode;
    }

    @Override
    final Object writeReplace() {
        return super.writeReplace();
    }

    @Override
    public final Iterator iterator() {
        return IconCompatParcelizer().AudioAttributesImplBaseParcelizer();
    }

    @Override
    final int AudioAttributesCompatParcelizer() {
        return 0;
    }

    @Override
    final boolean AudioAttributesImplApi26Parcelizer() {
        return true;
    }

    @Override
    final boolean RemoteActionCompatParcelizer() {
        return false;
    }
}
