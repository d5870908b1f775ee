/*
 * Holds a foregroundIndex and, in read, passes that index's AudioAttributesCompatParcelizer value
 * to onCues on the given listener, cast without a check.
 */
package o;

public final class CuesListenerEvent implements requireDialog.IconCompatParcelizer {
    public final foregroundIndex index;

    @Override
    public final void read(Object obj) {
        ((CredentialProviderGetSignInIntentControllerhandleResponse3ExternalSyntheticLambda0.IconCompatParcelizer) obj).onCues(this.index.AudioAttributesCompatParcelizer);
    }

    public CuesListenerEvent(foregroundIndex index) {
        this.index = index;
    }
}
