/*
 * Packages one audio-position-advancing event with its event info and start time. When invoked
 * with a listener, it casts the listener to PlaybackEventListener and passes both values to
 * onAudioPositionAdvancing.
 */
package app;

public final class PositionAdvancingCall implements ListenerNotifier.Event {
    public final PlaybackEventListener.EventInfo eventInfo;
    public final long startTimeMs;

    public PositionAdvancingCall(PlaybackEventListener.EventInfo eventInfo, long startTimeMs) {
        this.eventInfo = eventInfo;
        this.startTimeMs = startTimeMs;
    }

    @Override
    public final void invoke(Object listener) {
        PlaybackEventListener.EventInfo eventInfo = this.eventInfo;
        long startTimeMs = this.startTimeMs;
        ((PlaybackEventListener) listener).onAudioPositionAdvancing(eventInfo, startTimeMs);
    }
}
