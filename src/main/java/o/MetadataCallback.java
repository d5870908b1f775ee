/*
 * Event that, when invoked with a PlayerEvents.Listener, passes it the media metadata from the
 * captured PlaybackState.
 */
package o;

public final class MetadataCallback implements ListenerRegistry.Event {
    public final PlaybackState state;

    public MetadataCallback(PlaybackState state) {
        this.state = state;
    }

    @Override
    public final void invoke(Object obj) {
        ((PlayerEvents.Listener) obj).onMediaMetadataChanged(this.state.mediaMetadata);
    }
}
