/*
 * Wraps a Comparator as a serializable ordering, delegating comparison, equality, hash code and
 * string form to it.
 */
package o;

import java.io.Serializable;
import java.util.Comparator;

public final class ComparatorOrdering<T> extends SignInCredential<T> implements Serializable {
    private Comparator<T> comparator;

    public ComparatorOrdering(Comparator<T> comparator) {
        this.comparator = comparator;
    }

    @Override
    public final int compare(T first, T second) {
        return this.comparator.compare(first, second);
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        // Two orderings are equal when their wrapped comparators are equal, so hashCode also comes
        // from the comparator to stay consistent.
        if (other instanceof ComparatorOrdering) {
            return this.comparator.equals(((ComparatorOrdering) other).comparator);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.comparator.hashCode();
    }

    @Override
    public final String toString() {
        return this.comparator.toString();
    }
}
