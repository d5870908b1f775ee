/*
 * Compares two lists of ranked candidates by each list's maximum entry; an empty list makes
 * Collections.max throw NoSuchElementException.
 */
package core;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/** Orders lists by comparing their greatest entries. */
public final class BestEntryComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return ((Candidates.RankedCandidate) Collections.max((List) obj)).compareWith((Candidates.RankedCandidate) Collections.max((List) obj2));
    }
}
