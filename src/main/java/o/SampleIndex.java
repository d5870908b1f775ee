/*
 * Holds a track's sample table as parallel arrays and finds keyframes near a given time. The
 * constructor requires all four arrays to have the same length. It also sets a marker bit in the
 * flags of the last sample directly in the caller's array.
 */
package o;

/* package */ final class SampleIndex {

  public final Track track;
  public final long[] offsets;
  public final int[] sizes;
  public final int maximumSize;
  public final long[] timesUs;
  public final int[] flags;
  public final long durationUs;
  public final int length;

  public SampleIndex(Track track, long[] offsets, int[] sizes, int maximumSize,
      long[] timesUs, int[] flags, long durationUs) {
    if (sizes.length != timesUs.length) {
      throw new IllegalArgumentException();
    }
    if (offsets.length != timesUs.length) {
      throw new IllegalArgumentException();
    }
    if (flags.length != timesUs.length) {
      throw new IllegalArgumentException();
    }
    this.track = track;
    this.offsets = offsets;
    this.sizes = sizes;
    this.maximumSize = maximumSize;
    this.timesUs = timesUs;
    this.flags = flags;
    this.durationUs = durationUs;
    length = offsets.length;
    if (flags.length > 0) {
      // Marks the last sample.
      flags[flags.length - 1] |= 0x20000000;
    }
  }

  public int indexOfPrecedingKeyframe(long timeUs) {
    // Starts at the last time not above timeUs and walks back to the first sample whose lowest
    // flag bit is set. For example, with times {0,10,20}, that bit set only at index 0 and timeUs
    // 15, the walk starts at index 1 and returns 0.
    for (int index = SearchUtil.binarySearchFloor(timesUs, timeUs, false); index >= 0; index--) {
      if ((flags[index] & 1) != 0) {
        return index;
      }
    }
    return -1;
  }

  public int indexOfFollowingKeyframe(long timeUs) {
    // Walks forward from the first time at or above timeUs, testing the same flag bit, and returns
    // -1 if it reaches the end.
    for (int index = SearchUtil.binarySearchCeil(timesUs, timeUs, true);
        index < timesUs.length; index++) {
      if ((flags[index] & 1) != 0) {
        return index;
      }
    }
    return -1;
  }

}
