package app;

public final class DeviceVolumeNotifier implements ListenerList.Event {
    public final PlayerSnapshot source;

    public final boolean muted;

    @Override
    public final void read(Object obj) {
        PlayerSnapshot source = this.source;
        boolean muted = this.muted;
        // Throws ClassCastException unless every dispatched listener is a
        // PlaybackController.Listener.
        PlaybackController.Listener listener = (PlaybackController.Listener) obj;
        // Volume is read from the snapshot held at construction.
        listener.onDeviceVolumeChanged(source.playbackState.deviceVolume, muted);
    }

    public DeviceVolumeNotifier(PlayerSnapshot source, boolean muted) {
        this.source = source;
        this.muted = muted;
    }
}
