/*
 * Listener event carrying a boolean flag and either a PlayerCore or a PlayerSnapshot, one per
 * constructor, with the other left null. invoke sends the core's volume and the flag to a
 * PlayerApi.Listener; read sends the snapshot's device volume to a PlaybackController.Listener.
 */
package app;

public final class DeviceVolumeNotifier implements ListenerList.Event {
    public final boolean flag;
    public final PlayerCore source;
    public final PlayerSnapshot snapshot;

    public DeviceVolumeNotifier(PlayerCore playerCore, boolean z) {
        this.source = playerCore;
        this.flag = z;
        this.snapshot = null;
    }

    public DeviceVolumeNotifier(PlayerSnapshot source, boolean muted) {
        this.source = null;
        this.snapshot = source;
        this.flag = muted;
    }

    @Override
    public final void invoke(Object obj) {
        ((PlayerApi.Listener) obj).onDeviceVolumeChanged(this.source.volumeState.volume, this.flag);
    }

    /**
     * Only usable on instances built from a snapshot, since the PlayerCore constructor leaves
     * snapshot null.
     */
    public final void read(Object obj) {
        PlayerSnapshot source = this.snapshot;
        boolean muted = this.flag;
        PlaybackController.Listener listener = (PlaybackController.Listener) obj;
        listener.onDeviceVolumeChanged(source.playbackState.deviceVolume, muted);
    }
}
