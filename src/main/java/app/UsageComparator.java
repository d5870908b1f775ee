/*
 * Orders UsageSegment objects by ascending integer offset.
 */
package app;

import java.util.Comparator;

public final class UsageComparator<T> implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        // Integer.valueOf never returns null, so the result always comes from the identity check
        // or compareTo; offsets 3 and 10 compare negative, which puts 3 first.
        Comparable first = (Comparable) java.lang.Integer.valueOf(((UsageSegment) obj).offset);
        Comparable<java.lang.Integer> second = (Comparable) java.lang.Integer.valueOf(((UsageSegment) obj2).offset);
        if (first == second) {
            return 0;
        }
        if (first == null) {
            return -1;
        }
        if (second == null) {
            return 1;
        }
        return first.compareTo(second);
    }
}
