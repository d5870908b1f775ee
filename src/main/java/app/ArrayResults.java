/*
 * Holds a read-only result of two long arrays, two int arrays, one int and one long; the arrays
 * are stored as passed, so callers share them.
 */
package app;

final class ArrayResults {

    public static final class Result {
        public final long[] firstLongs;
        public final int[] firstInts;
        public final int intValue;
        public final long[] secondLongs;
        public final int[] secondInts;
        public final long longValue;

        /**
         * Package-visible constructor that forwards every value except the trailing byte to the
         * private constructor.
         */
        Result(long[] firstLongs, int[] firstInts, int intValue, long[] secondLongs, int[] secondInts, long longValue, byte b) {
            this(firstLongs, firstInts, intValue, secondLongs, secondInts, longValue);
        }

        private Result(long[] firstLongs, int[] firstInts, int intValue, long[] secondLongs, int[] secondInts, long longValue) {
            this.firstInts = firstInts;
            this.firstLongs = firstLongs;
            this.intValue = intValue;
            this.secondLongs = secondLongs;
            this.secondInts = secondInts;
            this.longValue = longValue;
        }
    }
}
