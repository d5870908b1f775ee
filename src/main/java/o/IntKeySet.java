/*
 * Holds a set of int keys in a SparseBooleanArray that is filled only through Builder. addAll
 * copies each key of another set in, and build hands the builder's own array to a new IntKeySet
 * and marks the builder as built, so any later addAll or build throws IllegalStateException.
 * equals and hashCode use SparseBooleanArray's versions on API 24 and above, else compare and hash
 * the keys by position.
 */
package o;

import android.util.SparseBooleanArray;

/**
 * Immutable set of ints.
 */
public final class IntKeySet {
    public final SparseBooleanArray keys;

    /**
     * A builder for {@link IntKeySet} instances.
     */
    public static final class Builder {
        public final SparseBooleanArray keys = new SparseBooleanArray();
        /**
         * Set by build; from then on the builder refuses any change, since its array now backs the
         * built set.
         */
        public boolean built;

        public final Builder addAll(IntKeySet intKeySet) {
            for (int i = 0; i < intKeySet.keys.size(); i++) {
                int keyAt = intKeySet.keyAt(i);
                if (!this.built) {
                    this.keys.append(keyAt, true);
                } else {
                    throw new IllegalStateException();
                }
            }
            return this;
        }

        public final IntKeySet build() {
            if (!this.built) {
                this.built = true;
                // The array is passed on, not copied.
                return new IntKeySet(this.keys, (byte) 0);
            }
            throw new IllegalStateException();
        }
    }

    /* synthetic */ IntKeySet(SparseBooleanArray sparseBooleanArray, byte b) {
        this(sparseBooleanArray);
    }

    private IntKeySet(SparseBooleanArray sparseBooleanArray) {
        this.keys = sparseBooleanArray;
    }

    /**
     * i must lie in [0, size); keys come back in the array's ascending key order.
     */
    public final int keyAt(int i) {
        if (i >= 0 && i < this.keys.size()) {
            return this.keys.keyAt(i);
        }
        throw new IndexOutOfBoundsException();
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IntKeySet)) {
            return false;
        }
        IntKeySet intKeySet = (IntKeySet) obj;
        if (PlatformInfo.SDK_INT >= 24) {
            return this.keys.equals(intKeySet.keys);
        }
        if (this.keys.size() != intKeySet.keys.size()) {
            return false;
        }
        for (int i = 0; i < this.keys.size(); i++) {
            // Only keys are compared, by position; every stored value is true as addAll writes it.
            if (keyAt(i) != intKeySet.keyAt(i)) {
                return false;
            }
        }
        return true;
    }

    public final int hashCode() {
        if (PlatformInfo.SDK_INT >= 24) {
            return this.keys.hashCode();
        }
        int size = this.keys.size();
        for (int i = 0; i < this.keys.size(); i++) {
            // Example: keys {2, 5} start at size 2, then 2*31+2 = 64, then 64*31+5 = 1989.
            size = (size * 31) + keyAt(i);
        }
        return size;
    }
}
