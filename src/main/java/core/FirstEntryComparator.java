package core;

import java.util.Comparator;
import java.util.List;

/** Orders lists by the order value of their first entry. */
public final class FirstEntryComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        // Both lists must be non-empty and start with a Candidates.Candidate. An empty list throws
        // IndexOutOfBoundsException.
        Candidates.Candidate first = (Candidates.Candidate) ((List) obj).get(0);
        Candidates.Candidate second = (Candidates.Candidate) ((List) obj2).get(0);
        int i = first.order;
        int i2 = second.order;
        return java.lang.Integer.compare(i, i2);
    }
}
