/*
 * Deferred step that looks up the registered entry for a proxy request. If one exists, it binds
 * the receiver to that entry and then records the request id on it. When the lookup returns null,
 * nothing happens.
 */
package o;

public final class ForceApplyTask implements Runnable {
    public final Registry registry;
    public final ProxyRequest request;
    public final AnrTracker.Receiver receiver;
    public final int requestId;

    @Override // java.lang.Runnable
    public final void run() {
        Registry registry2 = this.registry;
        ProxyRequest proxyRequest = this.request;
        AnrTracker.Receiver receiver2 = this.receiver;
        int i = this.requestId;
        // The lookup is static on Registry, while binding uses the given instance.
        Registered lookup = (Registered) Registry.lookup(proxyRequest);
        if (lookup != null) {
            registry2.bind(receiver2, lookup);
            Registry.setRequestId(lookup, i);
        }
    }

    public ForceApplyTask(Registry registry2, ProxyRequest proxyRequest, AnrTracker.Receiver receiver2, int i) {
        this.registry = registry2;
        this.request = proxyRequest;
        this.receiver = receiver2;
        this.requestId = i;
    }
}
