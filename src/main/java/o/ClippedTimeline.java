package o;

/**
 * A {@link ForwardingTimeline} wrapping a timeline with a single period and window, whose period
 * takes the content duration of the ad playback state when its own duration is unset.
 */
public final class ClippedTimeline extends ForwardingTimeline {

  private final AdPlaybackState adPlaybackState;

  /**
   * Creates a new timeline wrapping the provided timeline, with the given ad playback state.
   */
  public ClippedTimeline(Loader2 contentTimeline, AdPlaybackState adPlaybackState) {
    super(contentTimeline);
    // Exactly one period and one window are required; any other count throws IllegalStateException
    // when the timeline is built.
    if (contentTimeline.getPeriodCount() != 1) {
      throw new IllegalStateException();
    }
    if (contentTimeline.getWindowCount() != 1) {
      throw new IllegalStateException();
    }
    this.adPlaybackState = adPlaybackState;
  }

  @Override
  public final Loader2.Period getPeriod(int periodIndex, Loader2.Period period, boolean setIds) {
    timeline.getPeriod(periodIndex, period, setIds);
    // An unset period duration falls back to the content duration.
    long durationUs = period.durationUs == -9223372036854775807L
        ? adPlaybackState.contentDurationUs : period.durationUs;
    // Rebuilds the period with this wrapper's ad playback state. The wrapped period's id, uid,
    // window index, position and placeholder flag are kept.
    period.set(period.id, period.uid, period.windowIndex, durationUs,
        period.positionInWindowUs, adPlaybackState, period.isPlaceholder);
    return period;
  }

}
