/*
 * Sorts RankedItem objects by ascending rank and breaks ties by key, so rank 1 key b comes before
 * rank 2 key a; other argument types fail the cast.
 */
package app;

import java.util.Comparator;

/** Orders items by rank, then by key. */
public final class RankedItemComparator implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        RankedItem item = (RankedItem) obj;
        RankedItem item2 = (RankedItem) obj2;
        int compare = Integer.compare(item.rank, item2.rank);
        if (compare != 0) {
            return compare;
        }
        return item.key.compareTo(item2.key);
    }
}
