/*
 * Callback holding one handler. Each call hands that handler to the receiver's
 * AudioAttributesCompatParcelizer and ignores the int argument.
 */
package o;

public final class isDeepLinkAutotracking implements targetUrl.RemoteActionCompatParcelizer {
    public final CredentialProviderGetSignInIntentControllerhandleResponse2 handler;

    @Override
    public final void RemoteActionCompatParcelizer(anrTracking.IconCompatParcelizer receiver, int i) {
        receiver.AudioAttributesCompatParcelizer(this.handler);
    }

    public isDeepLinkAutotracking(CredentialProviderGetSignInIntentControllerhandleResponse2 handler) {
        this.handler = handler;
    }
}
