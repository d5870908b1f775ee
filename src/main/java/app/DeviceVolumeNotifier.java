package app;

public final class DeviceVolumeNotifier implements ListenerList.Event {
    public final boolean flag;
    public final PlayerCore source;

    public DeviceVolumeNotifier(PlayerCore playerCore, boolean z) {
        this.source = playerCore;
        this.flag = z;
    }

    /**
     * The volume is read when invoked; only the flag is captured at construction.
     */
    @Override
    public final void invoke(Object obj) {
        ((PlayerApi.Listener) obj).onDeviceVolumeChanged(this.source.volumeState.volume, this.flag);
    }
}
