/*
 * Callback that serves two listener interfaces, and each constructor fills exactly one of its two
 * fields. The snapshot constructor backs invoke, which hands the snapshot's playlist metadata to a
 * player listener. The index constructor backs read, which hands an index value to a device-info
 * listener. Only the method matching the constructor used may be called, since the other field is
 * null.
 */
package o;

public final class ForegroundIndexCallback implements ListenerRegistry.Event, requireDialog.IconCompatParcelizer {
    public final PlayerSnapshot selectedIndex;
    public final foregroundIndex source;

    @Override
    public final void invoke(Object object) {
        PlayerSnapshot snapshot = this.selectedIndex;
        ((PlayerEvents.Listener) object).onPlaylistMetadataChanged(snapshot.playlistMetadata);
    }

    public ForegroundIndexCallback(PlayerSnapshot snapshot) {
        this.selectedIndex = snapshot;
        this.source = null;
    }

    @Override
    public final void read(Object obj) {
        foregroundIndex index = this.source;
        ((CredentialProviderGetSignInIntentControllerhandleResponse3ExternalSyntheticLambda0.IconCompatParcelizer) obj).onDeviceInfoChanged(index.MediaBrowserCompatItemReceiver);
    }

    public ForegroundIndexCallback(foregroundIndex index) {
        this.selectedIndex = null;
        this.source = index;
    }
}
