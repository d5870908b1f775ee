package app;

/**
 * One segment of the storage usage bar: the colours of its gradient and how far short of the
 * bar's full width it ends.
 */
public final class UsageSegment {
    public final int startColorRes;
    public final int endColorRes;
    public final float offset;

    public UsageSegment(int startColorRes, int endColorRes, float offset) {
        this.startColorRes = startColorRes;
        this.endColorRes = endColorRes;
        this.offset = offset;
    }
}
