/*
 * Event that holds an event context and a decoder name, and hands both to onVideoDecoderReleased
 * when dispatched.
 */
package o;

public final class VideoDecoderReleasedAction implements ListenerNotifier.Event {
    public final PlaybackAnalyticsListener.EventContext tag;
    public final String decoderName;

    /**
     * The listener is cast without a check, so any object that is not a PlaybackAnalyticsListener
     * throws ClassCastException here.
     */
    @Override
    public final void dispatch(Object listener) {
        PlaybackAnalyticsListener.EventContext tag = this.tag;
        String str = this.decoderName;
        ((PlaybackAnalyticsListener) listener).onVideoDecoderReleased(tag, str);
    }

    public VideoDecoderReleasedAction(PlaybackAnalyticsListener.EventContext tag, String decoderName) {
        this.tag = tag;
        this.decoderName = decoderName;
    }
}
