/*
 * Listener holding a setAppId; on write it ignores the receiver and forwards one field of that
 * instance's AudioAttributesImplApi26Parcelizer to getAllowEnterTransitionOverlap.write.
 */
package o;

public final class AppIdListener implements setAppId.AudioAttributesImplBaseParcelizer {

    public final setAppId appId;

    public AppIdListener(setAppId appId) {
        this.appId = appId;
    }

    @Override
    public final void write(final anrTracking.MediaBrowserCompatCustomActionResultReceiver receiver) {
        getAllowEnterTransitionOverlap.write(appId.AudioAttributesImplApi26Parcelizer.handleMediaPlayPauseIfPendingOnHandler);
    }

}
