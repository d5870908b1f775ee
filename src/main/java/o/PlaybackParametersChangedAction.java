package o;

/**
 * Passes the playback parameters of the captured state to each listener (the o/ copy of
 * app/PlaybackParametersChangedAction).
 */
public final class PlaybackParametersChangedAction implements requireDialog.IconCompatParcelizer {
    public final foregroundIndex target;

    public PlaybackParametersChangedAction(foregroundIndex target) {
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
