/*
 * Event that, when dispatched, calls onVideoEnabled on the receiver with the stored event info and
 * video counters.
 */
package o;

public final class ListenerForwarder implements Dispatcher.Event {
    public final PlaybackListener.EventInfo listener;
    public final VideoCounters target;

    public ListenerForwarder(PlaybackListener.EventInfo listener, VideoCounters target) {
        this.listener = listener;
        this.target = target;
    }

    @Override
    public final void dispatch(Object receiver) {
        // The receiver must be a PlaybackListener, or the cast below throws ClassCastException.
        PlaybackListener.EventInfo info = this.listener;
        VideoCounters counters = this.target;
        ((PlaybackListener)receiver).onVideoEnabled(info, counters);
    }
}
