/*
 * Event that carries a repeat-mode int, which read passes to onRepeatModeChanged on the object it
 * casts to the listener type.
 */
package o;

public final class RepeatModeListenerEvent implements requireDialog.IconCompatParcelizer {
    public final int IconCompatParcelizer;

    public RepeatModeListenerEvent(int i) {
        IconCompatParcelizer = i;
    }

    @Override
    public final void read(Object obj) {
        ((CredentialProviderGetSignInIntentControllerhandleResponse3ExternalSyntheticLambda0.IconCompatParcelizer) obj).onRepeatModeChanged(IconCompatParcelizer);
    }
}
