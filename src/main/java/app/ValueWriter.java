/*
 * Request that casts the given stub to ServiceStubImpl and executes it with the receiver and the
 * stored callback, ignoring the int argument; any other stub type throws ClassCastException.
 */
package app;

public final class ValueWriter implements BinderClient.Request {
    public final ServiceProxy.Callback callback;

    public ValueWriter(ServiceProxy.Callback callback) {
        this.callback = callback;
    }

    @Override
    public final Object perform(ServiceStub serviceStub, RemoteResults.Receiver receiver, int i) {
        ServiceProxy.Callback callback = this.callback;
        return ((ServiceStubImpl) serviceStub).execute(receiver, callback);
    }

    interface Writer {
        Object write(Object value);
    }
}
