/*
 * Event carrying an event time and seek-forward increment, delivered to a PlaybackEventListener's
 * onSeekForwardIncrementChanged on dispatch.
 */
package o;

public final class SeekForwardIncrement implements ListenerRegistry.Event {
    public final PlaybackEventListener.EventTime target;
    public final long increment;

    public SeekForwardIncrement(PlaybackEventListener.EventTime target, long value) {
        this.target = target;
        this.increment = value;
    }

    @Override
    public final void dispatch(Object obj) {
        ((PlaybackEventListener) obj).onSeekForwardIncrementChanged(target, increment);
    }
}
