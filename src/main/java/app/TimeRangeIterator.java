/*
 * Steps through time ranges. next advances and reports whether a range is available, and startTime
 * and endTime then read that range.
 */
package app;

import java.util.NoSuchElementException;

public interface TimeRangeIterator {
    // iterator without any elements
    public static final TimeRangeIterator EMPTY = new TimeRangeIterator() {
        // next always returns false, so a caller that checks it never reaches the accessors, which
        // throw NoSuchElementException.
        @Override
        public final boolean next() {
            return false;
        }

        @Override
        public final long endTime() {
            throw new NoSuchElementException();
        }

        @Override
        public final long startTime() {
            throw new NoSuchElementException();
        }
    };

    boolean next();

    long endTime();

    long startTime();
}
