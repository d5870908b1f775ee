/*
 * Captures a media item and a transition reason so the dispatcher can later deliver them to a
 * listener's onMediaItemTransition.
 */
package app;

public final class MediaItemTransitionEvent implements EventDispatcher.Event {
    public final PlaybackItem mediaItem;
    public final java.lang.Integer reason;

    public MediaItemTransitionEvent(PlaybackItem playbackItem, java.lang.Integer reason) {
        this.mediaItem = playbackItem;
        this.reason = reason;
    }

    /**
     * The boxed reason is unboxed only at delivery, so a null reason throws NullPointerException
     * here rather than at construction.
     */
    @Override
    public final void invoke(Object listener) {
        PlaybackItem playbackItem = this.mediaItem;
        ((PlaybackApi.Listener) listener).onMediaItemTransition(playbackItem, this.reason.intValue());
    }
}
