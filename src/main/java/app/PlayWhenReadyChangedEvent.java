/*
 * Records a listener context, the new playWhenReady value and an int reason, then hands all three
 * unchanged to a listener's onPlayWhenReadyChanged.
 */
package app;

public final class PlayWhenReadyChangedEvent implements ListenerNotifier.Event {
    public final PlaybackEventListener.EventContext listener;
    public final boolean playWhenReady;
    public final int reason;

    public PlayWhenReadyChangedEvent(PlaybackEventListener.EventContext eventContext, boolean playWhenReady, int reason) {
        this.listener = eventContext;
        this.playWhenReady = playWhenReady;
        this.reason = reason;
    }

    @Override // app.ListenerNotifier.Event
    public final void sendTo(Object obj) {
        // The reason is passed through as the raw int it was built with, with no range check, so a
        // listener receives whatever code the creator supplied.
        PlaybackEventListener.EventContext eventContext = this.listener;
        boolean playWhenReady = this.playWhenReady;
        int reason = this.reason;
        PlaybackEventListener.EventContext context = eventContext;
        ((PlaybackEventListener) obj).onPlayWhenReadyChanged(context, playWhenReady, reason);
    }
}
