package app;

public final class DurationConversions {
    // Values that fit in nanoseconds are stored shifted with a clear low bit;
    // larger ones are stored as clamped milliseconds with the low bit set.
    public static final long convert(int value, DurationScale unit) {
        // Any int in units up to seconds fits: Integer.MAX_VALUE seconds is about 2.1e18 ns, below
        // the 4.6e18 limit, so the range check is skipped.
        if (unit.compareTo(DurationScale.SECONDS) <= 0) {
            DurationScale nanoseconds = DurationScale.NANOSECONDS;
            return Durations.fromRaw(nanoseconds.timeUnit.convert((long) value, unit.timeUnit) << 1);
        }
        return convert((long) value, unit);
    }

    public static final long convert(long value, DurationScale unit) {
        DurationScale nanoseconds = DurationScale.NANOSECONDS;
        // Largest magnitude in this unit whose nanosecond form, shifted left by one, still fits in
        // a long.
        long limit = unit.timeUnit.convert(4611686018426999999L, nanoseconds.timeUnit);
        if (-limit <= value && value <= limit) {
            DurationScale nanoseconds2 = DurationScale.NANOSECONDS;
            return Durations.fromRaw(nanoseconds2.timeUnit.convert(value, unit.timeUnit) << 1);
        }
        DurationScale milliseconds = DurationScale.MILLISECONDS;
        // Clamped to plus or minus 2^62 − 1 milliseconds so the shift and the added low bit stay
        // within a long.
        return Durations.fromRaw((Ranges.clamp(milliseconds.timeUnit.convert(value, unit.timeUnit), -4611686018427387903L, 4611686018427387903L) << 1) + 1L);
    }
}
