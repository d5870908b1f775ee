/*
 * Counts down the activity's pending tasks on each run and notifies the activity once none remain.
 */
package o;

public final class TaskCompletionRunnable implements Runnable {
    private TaskTrackingActivity activity;

    @Override
    public final void run() {
        TaskTrackingActivity target = this.activity;
        int remaining = target.pendingTasks - 1;
        target.pendingTasks = remaining;
        // Only the run that brings the count to exactly zero posts onTasksFinished to the UI
        // thread.
        if (remaining == 0) {
            target.runOnUiThread(() -> {
                activity.onTasksFinished();
            });
        }

    }

    public TaskCompletionRunnable(TaskTrackingActivity activity) {
        this.activity = activity;
    }
}
