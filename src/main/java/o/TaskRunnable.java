/*
 * When run, hands its deferred task to the task's own dispatcher unless the task is already marked
 * done.
 */
package o;

public final class TaskRunnable implements Runnable {
    public final DeferredTask task;

    @Override // java.lang.Runnable
    public final void run() {
        DeferredTask deferredTask = this.task;
        // The done flag is checked at run time, not when the runnable is created.
        if (!deferredTask.done) {
            TaskDispatcher.Dispatcher dispatcher = deferredTask.callback;
            dispatcher.dispatch(deferredTask);
        }
    }

    public TaskRunnable(DeferredTask deferredTask) {
        this.task = deferredTask;
    }
}
