/*
 * Holds a request and a boolean so that a later run passes the boolean to setFlag on the object
 * Utils.of returns for the request's target.
 */
package app;

public final class DeferredWrite implements Runnable {
    public final RequestTracker.Request request;
    public final boolean flag;

    public DeferredWrite(RequestTracker.Request request, boolean flag) {
        this.request = request;
        this.flag = flag;
    }

    @Override
    public final void run() {
        RequestTracker.Request pending = this.request;
        Utils.of(pending.target).setFlag(this.flag);
    }
}
