/*
 * Runnable that, when run, asks the host's dispatcher to dispatch to one client, running the
 * TargetActions::perform action for each dispatched callback.
 */
package app;

public final class DispatchCommandRunnable implements Runnable {
    public final CommandHost url;
    public final Session.Client receiver;

    @Override
    public final void run() {
        CommandHost host = this.url;
        Session.Client handler = this.receiver;
        CommandDispatcher eventDispatcher = host.dispatcher;
        // The method reference is wrapped in an ActionTask once per run, and every callback reuses
        // that task.
        Action<CommandTarget> action = TargetActions::perform;
        CommandDispatcher.Task task = new ActionTask(action);
        // Each dispatched (client, sequence, command) triple goes to CommandDispatcher.runTask
        // together with the shared task.
        eventDispatcher.dispatch(handler, Integer.MIN_VALUE, 3,
                (client, sequence, command) -> CommandDispatcher.runTask(task, client, sequence, command));
    }

    public DispatchCommandRunnable(CommandHost host, Session.Client handler) {
        this.url = host;
        this.receiver = handler;
    }
}
