/*
 * Keeps a hosted provider registered with its host according to lifecycle events. The provider is
 * added on the event that moves up to the given state and removed on the event that moves down
 * from it, and the host's change callback runs after each of these.
 */
package app;

public final class ProviderLifecycleObserver implements StateChangeObserver {
    public final ProviderHost host;
    public final ComponentLifecycle.State state;
    public final HostedProvider provider;

    public ProviderLifecycleObserver(ProviderHost host, ComponentLifecycle.State state, HostedProvider provider) {
        this.host = host;
        this.state = state;
        this.provider = provider;
    }

    @Override
    public final void onStateChanged(StateOwner source, ComponentLifecycle.Event event) {
        ProviderHost host = this.host;
        ComponentLifecycle.State state = this.state;
        HostedProvider provider = this.provider;
        // ON_DESTROY is checked before downFrom, so when both match, removal goes through the
        // host's removeProvider instead of the plain remove and onChanged is not run here.
        if (event == ComponentLifecycle.Event.upTo(state)) {
            host.providers.add(provider);
            host.onChanged.run();
        } else if (event == ComponentLifecycle.Event.ON_DESTROY) {
            host.removeProvider(provider);
        } else if (event == ComponentLifecycle.Event.downFrom(state)) {
            host.providers.remove(provider);
            host.onChanged.run();
        }
    }
}
