/*
 * An event that casts each listener to PlayerEvents.Listener and reports the target's tracks as
 * they are when invoked, not when this event was built.
 */
package o;

public final class TracksChangedNotifier implements ListenerList.Event {
    public final TrackState target;

    public TracksChangedNotifier(TrackState target) {
        this.target = target;
    }

    @Override
    public final void invoke(Object listener) {
        ((PlayerEvents.Listener) listener).onTracksChanged(this.target.tracks);
    }
}
