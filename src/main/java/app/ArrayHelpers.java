/*
 * Sizing and search helpers for primitive arrays: capacities are rounded to fill power-of-two byte
 * blocks, and binary searches over a sorted prefix report misses as negative insertion points.
 */
package app;

import kotlin.jvm.internal.Intrinsics;

public final class ArrayHelpers {
    public static final int[] EMPTY_INTS = new int[0];
    public static final long[] EMPTY_LONGS = new long[0];
    public static final Object[] EMPTY_OBJECTS = new Object[0];

    // Rounds the byte size up to the next power of two minus 12, then converts back to an element count
    public static final int idealIntArraySize(int need) {
        // Example: need 10 is 40 bytes; 4 and 20 are too small, 52 fits, so 13 is returned.
        int byteSize = need << 2;
        for (int shift = 4; shift < 32; shift++) {
            int candidate = (1 << shift) - 12;
            if (byteSize <= candidate) {
                byteSize = candidate;
                break;
            }
        }
        return byteSize / 4;
    }

    /**
     * Same rounding for 8-byte elements: need 10 is 80 bytes, first fit 116, so 14.
     */
    public static final int idealLongArraySize(int need) {
        int byteSize = need << 3;
        for (int shift = 4; shift < 32; shift++) {
            int candidate = (1 << shift) - 12;
            if (byteSize <= candidate) {
                byteSize = candidate;
                break;
            }
        }
        return byteSize / 8;
    }

    public static final boolean equal(Object first, Object second) {
        // Null-tolerant: two nulls are equal, otherwise first's equals decides.
        return Intrinsics.areEqual(first, second);
    }

    // Returns the index of the value, or the bitwise complement of its insertion point
    public static final int binarySearch(int[] array, int size, int value) {
        // Only the first size entries are searched and must be sorted ascending; with duplicates
        // any matching index may be returned.
        Intrinsics.checkNotNullParameter(array, "");
        int low = 0;
        int high = size - 1;
        while (low <= high) {
            int mid = (low + high) >>> 1;
            int midValue = array[mid];
            if (midValue < value) {
                low = mid + 1;
            } else if (midValue <= value) {
                return mid;
            } else {
                high = mid - 1;
            }
        }
        // Example: searching 6 in {2, 5, 9} ends with low 2 and returns -3; size 0 returns -1.
        return ~low;
    }

    public static final int binarySearch(long[] array, int size, long value) {
        Intrinsics.checkNotNullParameter(array, "");
        int low = 0;
        int high = size - 1;
        while (low <= high) {
            int mid = (low + high) >>> 1;
            long midValue = array[mid];
            if (midValue < value) {
                low = mid + 1;
            } else if (midValue <= value) {
                return mid;
            } else {
                high = mid - 1;
            }
        }
        return ~low;
    }
}
