/*
 * Runnable that, when run, asks the stub's dispatcher to dispatch to the stored receiver, passing
 * Integer.MIN_VALUE as the int argument.
 */
package app;

public final class PeriodicHeartbeatTask implements Runnable {
    public final ServiceStub url;
    public final RemoteResults.Receiver receiver;

    public PeriodicHeartbeatTask(ServiceStub serviceStub, RemoteResults.Receiver receiver) {
        this.url = serviceStub;
        this.receiver = receiver;
    }

    public final void run() {
        this.url.dispatcher.dispatch(this.receiver, Integer.MIN_VALUE);
    }
}
