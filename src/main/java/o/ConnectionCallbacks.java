/*
 * Finds a position in the sorted keys of an IntKeyedArray with a plain binary search that covers
 * as many keys as there are values.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class ConnectionCallbacks {
    /**
     * Returns the index of key when it is present, or -(insertion point) - 1 when it is absent;
     * the range [fromIndex, toIndex) must be sorted in ascending order.
     */
    private static int binarySearch(int[] array, int key, int fromIndex, int toIndex) {
        Intrinsics.checkNotNullParameter((Object) array, "");
        int high = toIndex - 1;
        while (fromIndex <= high) {
            // The unsigned shift halves the sum correctly even when fromIndex + high overflows
            // int.
            int mid = (fromIndex + high) >>> 1;
            int midValue = array[mid];
            if (midValue < key) {
                fromIndex = mid + 1;
            } else if (midValue <= key) {
                return mid;
            } else {
                high = mid - 1;
            }
        }
        return (-fromIndex) - 1;
    }

    public static final int search(IntKeyedArray keyedArray, int i) {
        Intrinsics.checkNotNullParameter(keyedArray, "");
        // Searching for i + 1 and inverting a miss gives the count of keys ≤ i. With keys [2,5,9],
        // i = 4 finds 5 at index 1, and i = 5 misses 6 with -3, which becomes ~(-3) = 2.
        int binarySearch = binarySearch(keyedArray.keys, i + 1, 0, ((Object[]) keyedArray.values).length);
        return binarySearch < 0 ? ~binarySearch : binarySearch;
    }
}
