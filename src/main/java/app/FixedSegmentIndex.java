/*
 * Segment index for content made of one segment. Every index maps to the same Segment, the count
 * is one, the first index and start time are 0, and that segment lasts the whole totalDuration.
 */
package app;

final class FixedSegmentIndex implements SegmentIndex {
    private final Segment delegate;

    public FixedSegmentIndex(Segment segment) {
        delegate = segment;
    }

    @Override
    public final Segment getSegment(long index) {
        return delegate;
    }

    @Override
    public final long getSegmentCount(long totalDuration) {
        return 1;
    }

    @Override
    public final long getAvailableSegmentCount(long totalDuration, long now) {
        return 1;
    }

    @Override
    public final boolean isFixed() {
        return true;
    }

    @Override
    public final long getStartTime(long index) {
        return 0;
    }

    @Override
    public final long findSegment(long time, long totalDuration) {
        // Any time, even one past totalDuration, resolves to index 0.
        return 0;
    }

    @Override
    public final long getFirstAvailableIndex(long totalDuration, long now) {
        return 0;
    }

    // Always the "time unset" sentinel: a single segment never gets a successor
    @Override
    public final long getNextAvailableTime(long totalDuration, long now) {
        return -9223372036854775807L;
    }

    @Override
    public final long getFirstIndex() {
        return 0;
    }

    @Override
    public final long getDuration(long index, long totalDuration) {
        // The lone segment spans the full duration passed in, whatever the index.
        return totalDuration;
    }
}
