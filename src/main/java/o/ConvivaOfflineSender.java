/*
 * Each run hands a new HeartbeatTask, built around the same executor, to that executor's
 * onComplete executor.
 */
package o;

public final class ConvivaOfflineSender implements Runnable {
    private BackgroundExecutor executor;

    public ConvivaOfflineSender(BackgroundExecutor backgroundExecutor) {
        executor = backgroundExecutor;
    }

    @Override
    public final void run() {
        this.executor.onComplete.execute(new HeartbeatTask(this.executor));
    }
}
