/*
 * Deferred listener callback that passes a stored event time and volume to onVolumeChanged. read
 * casts its argument to onFragmentViewCreated, so any other listener type throws
 * ClassCastException.
 */
package o;

public final class GetRetainInstanceUsageViolation implements requireDialog.IconCompatParcelizer {
    public final onFragmentViewCreated.RemoteActionCompatParcelizer AudioAttributesCompatParcelizer;
    public final float read;

    @Override // o.requireDialog.IconCompatParcelizer
    public final void read(Object listener) {
        onFragmentViewCreated.RemoteActionCompatParcelizer eventTime = this.AudioAttributesCompatParcelizer;
        float volume = this.read;
        ((onFragmentViewCreated) listener).onVolumeChanged(eventTime, volume);
    }

    public GetRetainInstanceUsageViolation(onFragmentViewCreated.RemoteActionCompatParcelizer eventTime, float volume) {
        this.AudioAttributesCompatParcelizer = eventTime;
        this.read = volume;
    }
}
