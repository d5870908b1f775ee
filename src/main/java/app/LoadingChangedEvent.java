/*
 * Stores a listener context and loading state, then delivers that state to a listener through two
 * callbacks in a fixed order.
 */
package app;

public final class LoadingChangedEvent implements ListenerNotifier.Event {
    public final PlaybackEventListener.EventContext listener;
    public final boolean flag;

    public LoadingChangedEvent(PlaybackEventListener.EventContext eventContext, boolean isLoading) {
        this.listener = eventContext;
        this.flag = isLoading;
    }

    @Override // app.ListenerNotifier.Event
    public final void sendTo(Object obj) {
        // onLoadingChanged always runs before onIsLoadingChanged, with the same context and flag,
        // so a listener overriding both gets two calls per event.
        PlaybackEventListener.EventContext eventContext = this.listener;
        boolean isLoading = this.flag;
        PlaybackEventListener.EventContext context = eventContext;
        ((PlaybackEventListener) obj).onLoadingChanged(context, isLoading);
        ((PlaybackEventListener) obj).onIsLoadingChanged(context, isLoading);
    }
}
