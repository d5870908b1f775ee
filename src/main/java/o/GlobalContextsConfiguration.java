/*
 * Deferred listener callback for a device volume change. read casts the listener to the volume
 * listener type and passes it the stored int together with a value read from the source.
 */
package o;

public final class GlobalContextsConfiguration implements requireDialog.IconCompatParcelizer {
    public final getAppAnalyticsEventIndexClidBased write;
    public final int AudioAttributesCompatParcelizer;

    @Override // o.requireDialog.IconCompatParcelizer
    public final void read(Object listener) {
        getAppAnalyticsEventIndexClidBased source = this.write;
        int i = this.AudioAttributesCompatParcelizer;
        CredentialProviderGetSignInIntentControllerhandleResponse3ExternalSyntheticLambda0.IconCompatParcelizer volumeListener = (CredentialProviderGetSignInIntentControllerhandleResponse3ExternalSyntheticLambda0.IconCompatParcelizer) listener;
        // The second argument is read from the source when the callback runs, not when it is
        // created, so later changes to that field reach the listener.
        volumeListener.onDeviceVolumeChanged(i, source.handleMediaPlayPauseIfPendingOnHandler.AudioAttributesImplBaseParcelizer);
    }

    public GlobalContextsConfiguration(getAppAnalyticsEventIndexClidBased source, int i) {
        this.write = source;
        this.AudioAttributesCompatParcelizer = i;
    }
}
