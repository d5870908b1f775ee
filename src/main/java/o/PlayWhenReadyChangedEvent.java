/*
 * Event that, when read is called with a listener, passes index's
 * handleMediaPlayPauseIfPendingOnHandler value and the stored Integer to that listener's
 * onPlayWhenReadyChanged.
 */
package o;

public final class PlayWhenReadyChangedEvent implements requireDialog.IconCompatParcelizer {
    public final foregroundIndex index;
    public final java.lang.Integer value;

    @Override
    public final void read(Object obj) {
        foregroundIndex currentIndex = this.index;
        // Unboxing throws NullPointerException if value was constructed as null; the cast of obj
        // throws if it is another listener type.
        java.lang.Integer currentValue = this.value;
        ((CredentialProviderGetSignInIntentControllerhandleResponse3ExternalSyntheticLambda0.IconCompatParcelizer) obj).onPlayWhenReadyChanged(currentIndex.handleMediaPlayPauseIfPendingOnHandler, currentValue.intValue());
    }

    public PlayWhenReadyChangedEvent(foregroundIndex index, java.lang.Integer value) {
        this.index = index;
        this.value = value;
    }
}
