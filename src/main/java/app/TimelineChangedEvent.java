/*
 * Event holding a timeline context and reason, and invoke casts its listener to
 * PlaybackAnalyticsListener and passes both to onTimelineChanged.
 */
package app;

public final class TimelineChangedEvent implements EventDispatcher.Event {

    public final PlaybackAnalyticsListener.EventContext timeline;

    public final int reason;

    public TimelineChangedEvent(PlaybackAnalyticsListener.EventContext timeline, int reason) {
        this.timeline = timeline;
        this.reason = reason;
    }

    @Override public void invoke(Object listener) {
        ((PlaybackAnalyticsListener) listener).onTimelineChanged(timeline, reason);
    }
}
