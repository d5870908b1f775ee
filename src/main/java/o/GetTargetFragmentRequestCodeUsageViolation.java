/*
 * Deferred listener callback that passes a stored event time and video codec error to
 * onVideoCodecError. Both values are fixed at construction. read casts its argument to
 * onFragmentViewCreated, so any other listener type throws ClassCastException.
 */
package o;

public final class GetTargetFragmentRequestCodeUsageViolation implements requireDialog.IconCompatParcelizer {
    public final onFragmentViewCreated.RemoteActionCompatParcelizer AudioAttributesCompatParcelizer;
    public final Exception IconCompatParcelizer;

    @Override // o.requireDialog.IconCompatParcelizer
    public final void read(Object listener) {
        onFragmentViewCreated.RemoteActionCompatParcelizer eventTime = this.AudioAttributesCompatParcelizer;
        Exception error = this.IconCompatParcelizer;
        ((onFragmentViewCreated) listener).onVideoCodecError(eventTime, error);
    }

    public GetTargetFragmentRequestCodeUsageViolation(onFragmentViewCreated.RemoteActionCompatParcelizer eventTime, Exception error) {
        this.AudioAttributesCompatParcelizer = eventTime;
        this.IconCompatParcelizer = error;
    }
}
