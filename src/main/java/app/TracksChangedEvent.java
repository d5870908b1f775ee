/*
 * Defers an onTracksChanged call: it stores the event context and the track listing, and dispatch
 * casts the listener to PlaybackListener and forwards both.
 */
package app;

public final class TracksChangedEvent implements ListenerDispatcher.Action {
    public final PlaybackListener.EventContext first;
    public final TrackListing second;

    @Override
    public final void dispatch(Object listener) {
        ((PlaybackListener) listener).onTracksChanged(first, second);
    }

    public TracksChangedEvent(PlaybackListener.EventContext eventContext, TrackListing tracks) {
        this.first = eventContext;
        this.second = tracks;
    }
}
