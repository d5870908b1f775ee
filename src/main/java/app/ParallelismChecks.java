package app;

public final class ParallelismChecks {
    public static final void checkPositiveParallelism(int i) {
        // Zero is rejected as well, so 1 is the smallest accepted level.
        if (i <= 0) {
            throw new IllegalArgumentException(("Expected positive parallelism level, but got " + i).toString());
        }
    }
}
