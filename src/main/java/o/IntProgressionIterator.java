/*
 * Iterates an arithmetic run of ints from first by step and stops after yielding last. The run
 * ends only when a value equals last exactly, so last must be reachable from first in whole steps.
 */
package o;

import java.util.NoSuchElementException;

public final class IntProgressionIterator extends IntIteratorBase {
    private final int last;
    private int next;
    private boolean hasNext;
    private final int step;

    public IntProgressionIterator(int first, int last, int step) {
        this.step = step;
        this.last = last;
        boolean z;
        // The run is empty when it goes against the step: first 5 and last 1 is empty for step 2
        // but not for step -1. An empty iterator starts at last, so its first nextInt throws at
        // once.
        if (step > 0 ? first > last : first < last) {
            z = false;
        } else {
            z = true;
        }
        this.hasNext = z;
        this.next = z ? first : this.last;
    }

    @Override
    public final boolean hasNext() {
        return this.hasNext;
    }

    @Override
    public final int nextInt() {
        int value = this.next;
        // With first 1, last 5 and step 2, the calls yield 1 and 3, then 5 clears hasNext, and a
        // further call throws.
        if (value == this.last) {
            if (!this.hasNext) {
                throw new NoSuchElementException();
            }
            this.hasNext = false;
        } else {
            this.next += this.step;
        }
        return value;
    }
}
