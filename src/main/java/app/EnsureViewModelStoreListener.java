/*
 * On every event it receives, calls ensureViewModelStore on the host controller's view-model-store
 * owner; the event's contents are never read.
 */
package app;

public final class EnsureViewModelStoreListener implements ListenerHost.Listener {
    public final ListenerHost owner;

    @Override
    public final void write(EventSource.Event event) {
        owner.controller.viewModelStoreOwner.ensureViewModelStore();
    }

    public EnsureViewModelStoreListener(ListenerHost host) {
        this.owner = host;
    }
}
