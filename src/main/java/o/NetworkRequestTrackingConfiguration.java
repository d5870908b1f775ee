/*
 * On read, reports the stored volume together with a value taken from the source to a listener.
 */
package o;

public final class NetworkRequestTrackingConfiguration implements requireDialog.IconCompatParcelizer {
    public final getAppAnalyticsEventIndexClidBased source;
    public final int volume;

    /**
     * The argument must be that listener type, or the cast throws ClassCastException.
     */
    @Override
    public final void read(Object obj) {
        ((CredentialProviderGetSignInIntentControllerhandleResponse3ExternalSyntheticLambda0.IconCompatParcelizer) obj).onDeviceVolumeChanged(this.volume, this.source.handleMediaPlayPauseIfPendingOnHandler.AudioAttributesImplBaseParcelizer);
    }

    public NetworkRequestTrackingConfiguration(getAppAnalyticsEventIndexClidBased source, int volume) {
        this.source = source;
        this.volume = volume;
    }
}
