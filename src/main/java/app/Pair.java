/*
 * An immutable two-value tuple whose equality, hashing and "(a, b)" string form all accept null
 * components.
 */
package app;

import java.io.Serializable;

public final class Pair<A, B> implements Serializable {
    public final A first;
    public final B second;

    public Pair(A a, B b) {
        this.first = a;
        this.second = b;
    }

    @Override
    public final String toString() {
        return "(" + this.first + ", " + this.second + ')';
    }

    @Override
    public final int hashCode() {
        int secondHash = 0;
        // The hash is 31 times the first hash plus the second, with null counting as 0; for
        // example, hashes 2 and 5 give 2*31+5 = 67.
        int hashCode = (this.first == null ? 0 : this.first.hashCode()) * 31;
        if (this.second != null) {
            secondHash = this.second.hashCode();
        }
        return hashCode + secondHash;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Pair)) {
            return false;
        }
        Pair pair = (Pair) obj;
        // Each field is compared with the null-aware helper, so two pairs holding nulls in the
        // same places are equal.
        if (!RuntimeChecks.areEqual(this.first, pair.first)) {
            return false;
        }
        return RuntimeChecks.areEqual(this.second, pair.second);
    }
}
