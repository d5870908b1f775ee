package o;

public final class eventStore implements requireDialog.IconCompatParcelizer {
    public final foregroundIndex target;

    public eventStore(foregroundIndex target) {
        this.target = target;
    }

    /**
     * The listener must be of the cast type. It receives target.onCustomAction.
     */
    @Override
    public final void read(Object listener) {
        foregroundIndex target = this.target;
        ((CredentialProviderGetSignInIntentControllerhandleResponse3ExternalSyntheticLambda0.IconCompatParcelizer) listener).onPlaybackParametersChanged(target.onCustomAction);
    }
}
