/*
 * Mutable working state for a run of samples: parallel arrays of offsets, sizes, flags, times and
 * keyframe and decode-only markers, plus scalar position fields and a reusable ParsableBuffer.
 */
package o;

/* package */ final class SampleHolder {

  public final ParsableBuffer sampleBuffer;
  public long[] offsets;
  public int[] sizes;
  public int[] flags;
  public long[] timesUs;
  public boolean[] keyframes;
  public boolean[] decodeOnly;

  public SampleSource sampleSource;
  public SampleDescription sampleDescription;
  public int sampleDescriptionIndex;
  public int sampleCount;
  public boolean isDefault;
  public boolean isLast;
  public boolean hasPrefix;
  public long startOffsetUs;
  public long timestampUs;
  public long positionUs;
  public long lastSyncUs;

  public SampleHolder() {
    // The arrays start empty rather than null, so their lengths can be read before any sample is
    // stored.
    offsets = new long[0];
    sizes = new int[0];
    flags = new int[0];
    timesUs = new long[0];
    keyframes = new boolean[0];
    decodeOnly = new boolean[0];
    sampleBuffer = new ParsableBuffer();
  }

}
