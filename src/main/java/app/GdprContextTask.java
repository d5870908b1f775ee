/*
 * Runnable that, when run, passes the long captured at construction to the session context
 * manager's handler.
 */
package app;

public final class GdprContextTask implements Runnable {
    private long argument;
    private SessionContextManager context;

    public GdprContextTask(SessionContextManager sessionContextManager, long time) {
        this.context = sessionContextManager;
        this.argument = time;
    }

    public final void run() {
        this.context.handler.handle(this.argument);
    }
}
