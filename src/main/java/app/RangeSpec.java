/*
 * Holder for fixed start and end bounds, a fixed ratio and a mutable current value.
 */
package app;

public final class RangeSpec {
    public final float ratio;
    public int current;
    final int start;
    final int end;

    /**
     * current is not set here, so it starts at 0 until changed.
     */
    public RangeSpec(int start, int end, float ratio) {
        this.start = start;
        this.end = end;
        this.ratio = ratio;
    }
}
