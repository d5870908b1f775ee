/*
 * Provides a read-only list iterator over indices 0 to size-1 for subclasses that only supply
 * elementAt. A single cursor sits between elements: next returns the element at the cursor and
 * then advances it, while previous moves it back first and returns that element. Calling next and
 * then previous therefore returns the same element twice.
 */
package o;

import java.util.NoSuchElementException;

abstract class BoundedListIterator<E> extends ReadOnlyListIterator<E> {
    private int position;
    private final int size;

    protected abstract E elementAt(int i);

    protected BoundedListIterator(int size, int position) {
        // The start position may equal size, which places the cursor after the last element; a
        // value below 0 or above size throws.
        if (position < 0 || position > size) {
            throw new IndexOutOfBoundsException(BeginSignInRequestGoogleIdTokenRequestOptions.indexErrorMessage(position, size, "index"));
        }
        this.size = size;
        this.position = position;
    }

    @Override
    public final boolean hasNext() {
        return this.position < this.size;
    }

    @Override
    public final E next() {
        if (hasNext()) {
            int i = this.position;
            this.position = i + 1;
            return elementAt(i);
        }
        throw new NoSuchElementException();
    }

    @Override
    public final int nextIndex() {
        return this.position;
    }

    @Override
    public final boolean hasPrevious() {
        return this.position > 0;
    }

    @Override
    public final E previous() {
        if (hasPrevious()) {
            int i = this.position - 1;
            this.position = i;
            return elementAt(i);
        }
        throw new NoSuchElementException();
    }

    @Override
    public final int previousIndex() {
        // Returns -1 when the cursor is at the start, following the ListIterator convention.
        return this.position - 1;
    }
}
