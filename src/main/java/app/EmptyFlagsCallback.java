/*
 * Flags callback that takes no action on any flags it receives.
 */
package app;

public final class EmptyFlagsCallback implements ListenerNotifier.FlagsCallback {
    @Override // app.ListenerNotifier.FlagsCallback
    public final void onFlags(Object obj, EventFlags flags) {
        // The cast still throws ClassCastException for a non-listener object, while null passes.
        PlaybackEventListener listener = (PlaybackEventListener) obj;
    }
}
