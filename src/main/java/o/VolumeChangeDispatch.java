/*
 * Event that tells a PlayerEvents.Listener the device volume changed, sending the stored volume
 * and the player's mute flag as read at invocation.
 */
package o;

public final class VolumeChangeDispatch implements ListenerQueue.Event {
    public final PlayerController player;
    public final int volume;

    @Override
    public final void invoke(Object obj) {
        PlayerController player = this.player;
        int i = this.volume;
        ((PlayerEvents.Listener) obj).onDeviceVolumeChanged(i, player.state.muted);
    }

    public VolumeChangeDispatch(PlayerController player, int i) {
        this.player = player;
        this.volume = i;
    }
}
