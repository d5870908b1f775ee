/*
 * Event that passes the player info's seek-forward increment to a listener's
 * onSeekForwardIncrementChanged; dispatch casts its argument to PlayerCallbacks.Listener.
 */
package app;

public final class SeekIncrementListener implements ListenerNotifier.Event {
    public final PlayerInfo playerInfo;

    public SeekIncrementListener(PlayerInfo playerInfo) {
        this.playerInfo = playerInfo;
    }

    @Override
    public final void dispatch(Object obj) {
        ((PlayerCallbacks.Listener) obj).onSeekForwardIncrementChanged(this.playerInfo.seekForwardIncrement);
    }
}
