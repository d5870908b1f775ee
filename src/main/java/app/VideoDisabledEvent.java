/*
 * Keeps a listener context and decoder stats so a video-disabled notification can be sent later
 * through sendTo.
 */
package app;

public final class VideoDisabledEvent implements ListenerNotifier.Event {
    public final PlaybackEventListener.EventContext listener;
    public final DecoderStats info;

    public VideoDisabledEvent(PlaybackEventListener.EventContext eventContext, DecoderStats decoderStats) {
        this.listener = eventContext;
        this.info = decoderStats;
    }

    @Override // app.ListenerNotifier.Event
    public final void sendTo(Object obj) {
        // The stored values are reused on every call; a receiver that is not a
        // PlaybackEventListener fails the cast with ClassCastException.
        PlaybackEventListener.EventContext eventContext = this.listener;
        DecoderStats decoderStats = this.info;
        PlaybackEventListener.EventContext context = eventContext;
        ((PlaybackEventListener) obj).onVideoDisabled(context, decoderStats);
    }
}
