package o;

/**
 * Forwards the snapshot's playlist metadata to each listener it is invoked with.
 */
public final class ForegroundIndexCallback implements ListenerRegistry.Event {
    public final PlayerSnapshot selectedIndex;

    @Override
    public final void invoke(Object object) {
        PlayerSnapshot snapshot = this.selectedIndex;
        ((PlayerEvents.Listener) object).onPlaylistMetadataChanged(snapshot.playlistMetadata);
    }

    public ForegroundIndexCallback(PlayerSnapshot snapshot) {
        this.selectedIndex = snapshot;
    }
}
