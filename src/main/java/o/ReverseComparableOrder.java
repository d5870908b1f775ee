/*
 * Singleton comparator that swaps its two arguments before calling compareTo, so sorting with it
 * puts larger values first. Reversing it returns the natural-order singleton instead of wrapping
 * this comparator again.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import java.util.Comparator;

// Orders comparables from largest to smallest.
final class ReverseComparableOrder implements Comparator {
    public static final ReverseComparableOrder INSTANCE = new ReverseComparableOrder();

    private ReverseComparableOrder() {
    }

    @Override
    public final int compare(Object first, Object second) {
        Comparable left = (Comparable) first;
        Comparable right = (Comparable) second;
        // Null arguments throw here instead of reaching compareTo.
        Intrinsics.checkNotNullParameter((Object) left, "");
        Intrinsics.checkNotNullParameter((Object) right, "");
        // E.g. compare(2, 5) evaluates 5.compareTo(2), which is positive, so 5 sorts before 2.
        return right.compareTo(left);
    }

    @Override
    public final Comparator<Comparable<Object>> reversed() {
        return (Comparator) NaturalComparableOrder.INSTANCE;
    }
}
