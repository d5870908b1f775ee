/*
 * Immutable pair of non-negative bounds around a seek position: minimum is how far before it a
 * seek may land, maximum how far after. resolveSeek chooses between two candidate positions inside
 * that window, and equality compares both bounds.
 */
package app;

public final class SeekTolerance {
    /**
     * With both bounds zero, resolveSeek returns the position unchanged.
     */
    public static final SeekTolerance ZERO = new SeekTolerance(0, 0);
    public final long maximum;
    public final long minimum;

    static {
        new SeekTolerance(Long.MAX_VALUE, Long.MAX_VALUE);
        new SeekTolerance(Long.MAX_VALUE, 0);
        new SeekTolerance(0, Long.MAX_VALUE);
    }

    /**
     * Either bound below zero throws IllegalArgumentException.
     */
    public SeekTolerance(long minimum, long maximum) {
        if (minimum >= 0) {
            if (maximum >= 0) {
                this.minimum = minimum;
                this.maximum = maximum;
                return;
            }
            throw new IllegalArgumentException();
        }
        throw new IllegalArgumentException();
    }

    // Returns the candidate within the tolerance window closest to the position, else the window's lower bound.
    public final long resolveSeek(long position, long firstCandidate, long secondCandidate) {
        boolean firstInRange;
        long min = this.minimum;
        if (min == 0 && this.maximum == 0) {
            return position;
        }
        long lower = TimeMath.subtract(position, min);
        long upper = TimeMath.add(position, this.maximum);
        boolean secondInRange = true;
        if (!(lower <= firstCandidate && firstCandidate <= upper)) {
            firstInRange = false;
        } else {
            firstInRange = true;
        }
        if (lower > secondCandidate || secondCandidate > upper) {
            secondInRange = false;
        }
        if (firstInRange && secondInRange) {
            // Nearer candidate wins and ties go to the first; e.g. position 100, minimum 10,
            // maximum 20 gives window [90, 120], and candidates 95 and 110 yield 95.
            if (Math.abs(firstCandidate - position) <= Math.abs(secondCandidate - position)) {
                return firstCandidate;
            }
            return secondCandidate;
        } else if (firstInRange) {
            return firstCandidate;
        } else {
            if (secondInRange) {
                return secondCandidate;
            }
            // Neither candidate fits, so the window's lower end is returned; in the example above,
            // 90.
            return lower;
        }
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        SeekTolerance other = (SeekTolerance) obj;
        if (this.minimum != other.minimum || this.maximum != other.maximum) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Each bound is cast to int first; e.g. minimum 2 and maximum 5 give 67.
        return (int) this.minimum * 31 + (int) this.maximum;
    }
}
