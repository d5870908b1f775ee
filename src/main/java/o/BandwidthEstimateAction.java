/*
 * Event object that records one bandwidth sample (load time, bytes loaded, bitrate estimate) with
 * its event info and replays it to each listener passed to invoke.
 */
package o;

public final class BandwidthEstimateAction implements ListenerGroup.Event {
    public final int loadTimeMs;
    public final long bytesLoaded;
    public final long bitrateEstimate;
    public final PlaybackEventListener.EventInfo eventInfo;

    public BandwidthEstimateAction(PlaybackEventListener.EventInfo eventInfo, int loadTimeMs, long bytesLoaded, long bitrateEstimate) {
        this.eventInfo = eventInfo;
        this.loadTimeMs = loadTimeMs;
        this.bytesLoaded = bytesLoaded;
        this.bitrateEstimate = bitrateEstimate;
    }

    /**
     * obj must be a PlaybackEventListener, otherwise the cast throws ClassCastException.
     */
    @Override // o.ListenerGroup.Event
    public final void invoke(Object obj) {
        ((PlaybackEventListener) obj).onBandwidthEstimate(this.eventInfo, this.loadTimeMs, this.bytesLoaded, this.bitrateEstimate);
    }
}
