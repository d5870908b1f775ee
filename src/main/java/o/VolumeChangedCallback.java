/*
 * Delivers a snapshot's device volume and mute flag to the listener passed to apply, through
 * onDeviceVolumeChanged. The snapshot is fixed at construction, so every call reports the same
 * values.
 */
package o;

public final class VolumeChangedCallback implements ListenerNotifier.Action {
    public final PlayerStateSnapshot index;

    @Override
    public final void apply(Object obj) {
        PlayerStateSnapshot state = this.index;
        ((PlayerEvents.Listener) obj).onDeviceVolumeChanged(state.deviceVolume, state.deviceMuted);
    }

    public VolumeChangedCallback(PlayerStateSnapshot state) {
        this.index = state;
    }
}
