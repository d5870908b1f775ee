/*
 * Event that stores an event time, media entry and int index, then replays them to a
 * PlaybackEventListener's onMediaItemTransition when dispatched.
 */
package o;

public final class MediaItemTransition implements ListenerRegistry.Event {
    public final PlaybackEventListener.EventTime target;
    public final MediaEntry extra;
    public final int index;

    public MediaItemTransition(PlaybackEventListener.EventTime target, MediaEntry extra, int index) {
        this.target = target;
        this.extra = extra;
        this.index = index;
    }

    @Override
    public final void dispatch(Object obj) {
        ((PlaybackEventListener) obj).onMediaItemTransition(target, extra, index);
    }
}
