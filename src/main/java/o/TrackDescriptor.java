package o;

/**
 * Holds the values passed to its constructor in final fields: several ints and longs, a
 * MediaFormatInfo, a DescriptorEntry array and two long arrays.
 */
public final class TrackDescriptor {
    public final long[] offsetsUs;
    public final int durationUs;
    public final long[] endUs;
    public final long bufferedUs;
    public final MediaFormatInfo info;
    public final int overlayViews;
    /**
     * Despite its name, this holds DescriptorEntry objects rather than times, and unlike the other
     * fields it is only package-visible.
     */
    final DescriptorEntry[] startUs;
    public final int positionUs;
    public final long periodIndex;
    public final int windowIndex;
    public final long flags;

    public TrackDescriptor(int positionUs, int durationUs, long bufferedUs, long flags, long periodIndex, MediaFormatInfo info, int overlayViews, DescriptorEntry[] startUs, int windowIndex, long[] endUs, long[] offsetsUs) {
        this.positionUs = positionUs;
        this.durationUs = durationUs;
        this.bufferedUs = bufferedUs;
        this.flags = flags;
        this.periodIndex = periodIndex;
        this.info = info;
        this.overlayViews = overlayViews;
        // All three arrays are kept by reference, so any later writes by the caller show through
        // these final fields.
        this.startUs = startUs;
        this.windowIndex = windowIndex;
        this.endUs = endUs;
        this.offsetsUs = offsetsUs;
    }
}
