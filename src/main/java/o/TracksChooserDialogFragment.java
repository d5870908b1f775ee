/*
 * Lazy sequence defined by a seed producer and a step function. Each iterator asks the producer
 * for the first item, then applies the step to the previous item to get each next one, and stops
 * at the first null.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.NoSuchElementException;

final class TracksChooserDialogFragment<T> implements ItemSequence<T> {
    final Producer<T> supplier;
    final Transformer<T, T> mapper;

    /**
     * Computes at most one item ahead; hasNext and next share that lookahead through nextState, so
     * repeated hasNext calls do not advance.
     */
    final class TracksIterator implements Iterator<T>, ReadOnlyMarker {
        private T nextItem;
        private TracksChooserDialogFragment<T> owner;
        // -2: not started, -1: item consumed, 0: exhausted, 1: item ready
        private int nextState;

        TracksIterator(TracksChooserDialogFragment<T> owner) {
            this.owner = owner;
            this.nextState = -2;
        }

        private final void advance() {
            T next;
            // Example: a producer returning 1 and a step returning x+1 below 3, else null, yield
            // 1, 2, 3, after which hasNext is false.
            if (this.nextState == -2) {
                next = this.owner.supplier.invoke();
            } else {
                Transformer<T, T> count = this.owner.mapper;
                T t = this.nextItem;
                // Reached only after an item was returned, so the previous item is non-null here.
                Intrinsics.checkNotNull(t);
                next = count.invoke(t);
            }
            this.nextItem = next;
            this.nextState = next == null ? 0 : 1;
        }

        @Override
        public final T next() {
            if (this.nextState < 0) {
                advance();
            }
            if (this.nextState == 0) {
                throw new NoSuchElementException();
            }
            T result = this.nextItem;
            Intrinsics.checkNotNull(result, "");
            this.nextState = -1;
            return result;
        }

        @Override
        public final boolean hasNext() {
            if (this.nextState < 0) {
                advance();
            }
            return this.nextState == 1;
        }

        @Override
        public final void remove() {
            throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }

    public TracksChooserDialogFragment(Producer<? extends T> itemProvider, Transformer<? super T, ? extends T> iteratorProvider) {
        Intrinsics.checkNotNull(itemProvider, "");
        Intrinsics.checkNotNull(iteratorProvider, "");
        this.supplier = (Producer<T>) itemProvider;
        this.mapper = (Transformer<T, T>) iteratorProvider;
    }

    @Override
    public final Iterator<T> iterator() {
        // Each call builds a fresh iterator, so the producer is invoked again for every traversal.
        return new TracksIterator(this);
    }
}
