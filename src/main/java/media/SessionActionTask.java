/*
 * Runnable that executes a session task's action and reports the outcome to its callback.
 */
package media;

public final class SessionActionTask implements Runnable {
    public final SessionTask task;
    public final ProxyRequestBuilder callback;

    public SessionActionTask(SessionTask task, ProxyRequestBuilder callback) {
        this.task = task;
        this.callback = callback;
    }

    @Override
    public final void run() {
        try {
            this.task.action.execute();
            this.callback.write(null);
        } catch (Throwable e) {
            this.callback.fail(e);
        }

    }
}
