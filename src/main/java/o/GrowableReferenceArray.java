package o;

import java.util.concurrent.atomic.AtomicReferenceArray;

/**
 * Holds an AtomicReferenceArray that is replaced by a larger copy whenever put targets an index
 * past its end.
 */
public final class GrowableReferenceArray<T> {

    public volatile AtomicReferenceArray<T> array;

    public GrowableReferenceArray(int capacity) {
        this.array = new AtomicReferenceArray<>(capacity);
    }

    // Stores the value, growing the backing array to at least twice its length when the index is out of range.
    public final void put(int index, T value) {
        AtomicReferenceArray<T> current = this.array;
        int length = current.length();
        if (index < length) {
            current.set(index, value);
            return;
        }
        // Growth is twice the length, or index + 1 when that is larger. Length 4 with index 5
        // gives 8; index 10 gives 11.
        int capacity = length << 1;
        int minCapacity = index + 1;
        if (minCapacity >= capacity) {
            capacity = minCapacity;
        }
        AtomicReferenceArray<T> grown = new AtomicReferenceArray<>(capacity);
        for (int pos = 0; pos < length; pos++) {
            grown.set(pos, current.get(pos));
        }
        grown.set(index, value);
        // The volatile write happens after the copy is complete.
        this.array = grown;
    }
}
