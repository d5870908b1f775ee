/*
 * Event that holds an event context and an int, and hands both to
 * onPlaybackSuppressionReasonChanged when dispatched.
 */
package o;

public final class PlaybackSuppressionAction implements ListenerNotifier.Event {
    public final PlaybackAnalyticsListener.EventContext reason;
    public final int value;

    /**
     * The listener is cast without a check, so any object that is not a PlaybackAnalyticsListener
     * throws ClassCastException here.
     */
    @Override
    public final void dispatch(Object listener) {
        PlaybackAnalyticsListener.EventContext parcelizer = this.reason;
        int i = this.value;
        ((PlaybackAnalyticsListener) listener).onPlaybackSuppressionReasonChanged(parcelizer, i);
    }

    public PlaybackSuppressionAction(PlaybackAnalyticsListener.EventContext reason, int value) {
        this.reason = reason;
        this.value = value;
    }
}
