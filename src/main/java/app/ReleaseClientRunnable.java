/*
 * Runnable that runs a wrapped action and then unregisters a client from the host dispatcher's
 * clients collection.
 */
package app;

public final class ReleaseClientRunnable implements Runnable {
    public final CommandHost url;
    public final Runnable action;
    public final Session.Client receiver;

    @Override
    public final void run() {
        CommandHost host = this.url;
        Runnable runnable = this.action;
        Session.Client handler = this.receiver;
        // The action runs first, so the client is still registered while it runs. If it throws,
        // the removal below is skipped.
        runnable.run();
        host.dispatcher.clients.remove(handler);
    }

    public ReleaseClientRunnable(CommandHost host, Runnable runnable, Session.Client handler) {
        this.url = host;
        this.action = runnable;
        this.receiver = handler;
    }
}
