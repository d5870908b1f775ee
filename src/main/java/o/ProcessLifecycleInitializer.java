/*
 * Event object holding a target, an offset and a position; when invoked, it casts the given
 * listener to VideoStatsListener and passes those three values to onVideoFrameProcessingOffset.
 */
package o;

public final class ProcessLifecycleInitializer implements ListenerEvents.Event {
    public final VideoStatsListener.EventInfo target;
    public final long offset;
    public final int position;

    public ProcessLifecycleInitializer(VideoStatsListener.EventInfo target, long offset, int position) {
        this.target = target;
        this.offset = offset;
        this.position = position;
    }

    @Override
    public final void invoke(Object obj) {
        VideoStatsListener.EventInfo target = this.target;
        ((VideoStatsListener) obj).onVideoFrameProcessingOffset(target, this.offset, this.position);
    }
}
