/*
 * Holds a foregroundIndex, and read casts the given object to the listener type and passes that
 * holder's write field to onAudioAttributesChanged.
 */
package o;

public final class AudioAttributesListenerEvent implements requireDialog.IconCompatParcelizer {
    public final foregroundIndex RemoteActionCompatParcelizer;

    public AudioAttributesListenerEvent(foregroundIndex parcel) {
        RemoteActionCompatParcelizer = parcel;
    }

    /**
     * The write field is read at dispatch time, not when the event is built.
     */
    @Override
    public final void read(Object obj) {
        ((CredentialProviderGetSignInIntentControllerhandleResponse3ExternalSyntheticLambda0.IconCompatParcelizer) obj).onAudioAttributesChanged(RemoteActionCompatParcelizer.write);
    }
}
