/*
 * ListenerGroup callback that tells each listener the shuffle flag of its PlayerState. The flag is
 * read on every send, not captured at construction.
 */
package o;

public final class ShuffleModeForwarder implements ListenerGroup.Callback {
    public final PlayerState index;

    @Override // o.ListenerGroup.Callback
    public final void send(Object obj) {
        PlayerState playerState = this.index;
        ((PlayerEvents.Listener) obj).onShuffleModeEnabledChanged(playerState.shuffleEnabled);
    }

    public ShuffleModeForwarder(PlayerState playerState) {
        this.index = playerState;
    }
}
