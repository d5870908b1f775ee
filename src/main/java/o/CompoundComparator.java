/*
 * Orders values by a fixed chain of comparators: the first comparator that reports a difference
 * decides, and later ones only break ties. Equality, hash code and text form all come from the
 * comparator array, so two instances built from the same comparators in the same order are equal.
 */
package o;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Comparator;

public final class CompoundComparator<T> extends SignInCredential<T> implements Serializable {
    /**
     * Holds exactly the two comparators given to the constructor, in tie-breaking order.
     */
    private Comparator<? super T>[] comparators;

    public CompoundComparator(Comparator<? super T> comparator, Comparator<? super T> comparator2) {
        this.comparators = new Comparator[]{comparator, comparator2};
    }

    @Override
    public final int compare(T t, T t2) {
        int i = 0;
        while (true) {
            Comparator<? super T>[] comparatorArr = this.comparators;
            // Reaching the end means every comparator returned 0, so the values count as equal;
            // e.g. if the first returns 0 and the second returns -3, the result is -3.
            if (i >= comparatorArr.length) {
                return 0;
            }
            int compare = comparatorArr[i].compare(t, t2);
            if (compare != 0) {
                return compare;
            }
            i++;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof CompoundComparator)) {
            return false;
        }
        // Arrays.equals compares position by position, so the same two comparators in swapped
        // order are not equal.
        return Arrays.equals(this.comparators, ((CompoundComparator) obj).comparators);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(this.comparators);
    }

    @Override
    public final String toString() {
        return "Ordering.compound(" + Arrays.toString(this.comparators) + ")";
    }
}
