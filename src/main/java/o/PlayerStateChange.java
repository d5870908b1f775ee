/*
 * Immutable event that carries a player's state, a playing flag and a playback state; dispatch
 * casts the listener to PlayerListener and calls onPlayerStateChanged with the stored values.
 */
package o;

public final class PlayerStateChange implements ListenerList.Event
{
    public final PlayerListener.EventInfo state;
    public final boolean playing;
    public final int playbackState;
    
    public PlayerStateChange(final PlayerListener.EventInfo state, final boolean playing, final int playbackState) {
        this.state = state;
        this.playing = playing;
        this.playbackState = playbackState;
    }
    
    /**
     * Throws ClassCastException if the listener is not a PlayerListener.
     */
    @Override
    public final void dispatch(final Object listener) {
        final PlayerListener.EventInfo state = this.state;
        final boolean playing = this.playing;
        final int playbackState = this.playbackState;
        ((PlayerListener)listener).onPlayerStateChanged(state, playing, playbackState);
    }
}
