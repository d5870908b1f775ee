/*
 * Carries playback settings to listeners: apply casts the given object to a player-events listener
 * and reports the stored settings to it.
 */
package app;

public final class PlaybackParametersChangedAction implements ListenerNotifier.Action {
    public final PlaybackSettings parameters;

    @Override
    public final void apply(Object obj) {
        // The object passed to apply must be a PlayerEvents.Listener, or the cast fails.
        PlaybackSettings parameters = this.parameters;
        ((PlayerEvents.Listener) obj).onPlaybackParametersChanged(parameters);
    }

    public PlaybackParametersChangedAction(PlaybackSettings parameters) {
        this.parameters = parameters;
    }
}
