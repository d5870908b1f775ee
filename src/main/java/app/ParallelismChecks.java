/*
 * Throws IllegalArgumentException naming the value when the parallelism level is zero or negative.
 */
package app;

public final class ParallelismChecks {
    public static final void checkPositiveParallelism(int parallelism) {
        if (parallelism <= 0) {
            throw new IllegalArgumentException(("Expected positive parallelism level, but got " + parallelism).toString());
        }
    }
}
