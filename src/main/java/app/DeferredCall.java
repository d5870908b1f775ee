/*
 * Wraps one DRM event listener call as a Runnable so it can be run later, reading the dispatcher's
 * index and period id only when it runs.
 */
package app;

public final class DeferredCall implements Runnable {
    public final DrmEventListener.Dispatcher dispatcher;
    public final DrmEventListener listener;

    public DeferredCall(DrmEventListener.Dispatcher dispatcher, DrmEventListener listener) {
        this.dispatcher = dispatcher;
        this.listener = listener;
    }

    @Override
    public final void run() {
        DrmEventListener.Dispatcher dispatcher = this.dispatcher;
        this.listener.onDrmEvent(dispatcher.index, dispatcher.periodId);
    }
}
