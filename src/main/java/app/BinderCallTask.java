/*
 * Runnable that, when run, hands the stored interface's binder (via asBinder) to the owner's
 * connection through onBinderAvailable.
 */
package app;

public final class BinderCallTask implements Runnable {
    public final BinderClient owner;
    public final ITimeInterface binder;

    public BinderCallTask(BinderClient binderClient, ITimeInterface iTimeInterface) {
        this.owner = binderClient;
        this.binder = iTimeInterface;
    }

    public final void run() {
        this.owner.connection.onBinderAvailable(this.binder.asBinder());
    }
}
