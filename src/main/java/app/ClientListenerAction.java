/*
 * Value handler bound to a service client: for each incoming value it treats the value as a client
 * listener, then looks up the client and reads its pending result.
 */
package app;

import o.ValueHandler;

public final class ClientListenerAction implements ValueHandler
{

    public final ServiceClient tracker;

    public ClientListenerAction(ServiceClient tracker)
    {
        this.tracker = tracker;
    }

    @Override
    public final void handle(Object obj)
    {
        final ServiceClient tracker = this.tracker;
        // The cast throws ClassCastException if the value is not a ClientApi.Listener.
        final ClientApi.Listener listener = (ClientApi.Listener) obj;
        tracker.getClient();
        final ResultHolder<ResultData> pendingResult = tracker.pendingResult;
    }
}
