/*
 * Starts a new worker thread for the stored background task each time it runs.
 */
package o;

public final class ThreadStarter
implements Runnable {
    private BackgroundTask target;

    @Override
    public final void run() {
        BackgroundTask task = this.target;
        new TaskExecutor$WorkerThread(task).start();
    }

    public ThreadStarter(BackgroundTask task) {
        this.target = task;
    }
}
