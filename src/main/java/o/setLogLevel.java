/*
 * Callback for setAppId that ignores the controller it receives and calls addOnNewIntentListener
 * on an object reached through the owner's AudioAttributesImplApi26Parcelizer field.
 */
package o;

public final class setLogLevel implements setAppId.AudioAttributesImplBaseParcelizer {
    public final setAppId owner;

    public setLogLevel(setAppId owner) {
        this.owner = owner;
    }

    @Override // o.setAppId.AudioAttributesImplBaseParcelizer
    public final void write(anrTracking.MediaBrowserCompatCustomActionResultReceiver controller) {
        this.owner.AudioAttributesImplApi26Parcelizer.handleMediaPlayPauseIfPendingOnHandler.addOnNewIntentListener();
    }
}
