/*
 * Finds an element in a HashedArray whose hashes array is sorted, by binary-searching for the hash
 * and then scanning the neighbouring slots that share that hash, comparing values with null-safe
 * equality.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import java.util.ConcurrentModificationException;

public final class ListSearch {
    private static <E> int binarySearchIndex(HashedArray<E> array, int index) {
        Intrinsics.checkNotNullParameter(array, "");
        try {
            // An IndexOutOfBoundsException here means size and hashes disagree, so it is reported
            // as a concurrent modification instead.
            return SortedArrays.binarySearch(array.hashes, array.size, index);
        } catch (IndexOutOfBoundsException ignored) {
            throw new ConcurrentModificationException();
        }
    }

    /**
     * Returns the position of {@code element} among the entries with hash {@code index},
     * or the bitwise complement of the insertion point when it is absent.
     */
    public static final <E> int indexOf(HashedArray<E> array,
                                        Object element,
                                        int index) {
        Intrinsics.checkNotNullParameter(array, "");
        int size = array.size;
        // An empty array gives -1, which is the complement of insertion point 0.
        if (size == 0) {
            return -1;
        }
        int found = binarySearchIndex(array, index);
        if (found < 0) {
            return found;
        }
        if (Intrinsics.areEqual(element, array.values[found])) {
            return found;
        }
        int firstFound;
        // Scans forward over slots with the same hash, leaving firstFound one past that run; e.g.
        // for hashes [3,5,5,7] with found 2, firstFound stops at 3.
        for (firstFound = found + 1; firstFound < size && array.hashes[firstFound] == index; firstFound += 1) {
            if (Intrinsics.areEqual(element, array.values[firstFound])) {
                return firstFound;
            }
        }
        for (int before = found - 1; before >= 0 && array.hashes[before] == index; before -= 1) {
            if (Intrinsics.areEqual(element, array.values[before])) {
                return before;
            }
        }
        // After both scans miss, returns the complement of the slot after the run, which is ~3 =
        // -4 in that example.
        return ~firstFound;
    }
}
