package app;

public final class SizePercent {
    public static final SizePercent INSTANCE = new SizePercent();

    private SizePercent() {
    }

    // Share of the total size in percent; very small shares are raised to fixed values.
    public static float toDisplayPercent(long j) {
        // Values under 1000000 count as 0 without dividing.
        if (j < 1000000) {
            return 0.0f;
        }
        double d = (((double) j) * 100.0d) / StorageInfo.INSTANCE.getSize(StorageInfo.SizeType.TOTAL);
        // Maps (0,1) to 2, [1,2) to 3 and [3,5) to 4. Values in [2,3) and from 5 up pass through.
        if (!(d > 0.0d && d < 1.0d)) {
            return d >= 1.0d && d < 2.0d ? 3.0f : d >= 3.0d && d < 5.0d ? 4.0f : (float) d;
        }
        return 2.0f;
    }
}
