/*
 * Wraps one listener context so a DRM-keys-removed notification can be delivered later through
 * sendTo.
 */
package app;

public final class DrmKeysRemovedEvent implements ListenerNotifier.Event {
    public final PlaybackEventListener.EventContext listener;

    public DrmKeysRemovedEvent(PlaybackEventListener.EventContext eventContext) {
        this.listener = eventContext;
    }

    @Override // app.ListenerNotifier.Event
    public final void sendTo(Object obj) {
        // A receiver that is not a PlaybackEventListener makes the cast throw ClassCastException.
        PlaybackEventListener.EventContext eventContext = this.listener;
        ((PlaybackEventListener) obj).onDrmKeysRemoved(eventContext);
    }
}
