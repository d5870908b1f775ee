/*
 * Handles Handler messages by passing ready task results from a TaskQueue to its listener. Each
 * task that is pending and not cancelled has its source snapshotted, replaced with a new source
 * and marked not pending before the listener gets the task id and the snapshot. After every task,
 * delivered or not, the scheduler is asked whether to stop.
 */
package o;

import android.os.Handler;
import android.os.Message;

import java.util.Iterator;

public final class TaskMessageCallback implements Handler.Callback
{
    public final TaskQueue queue;
    
    public TaskMessageCallback(final TaskQueue queue) {
        this.queue = queue;
    }
    
    // Delivers the collected results of pending tasks until the scheduler asks to stop.
    @Override
    public final boolean handleMessage(final Message message) {
        final TaskQueue queue = this.queue;
        final Iterator<TaskQueue.Task> iterator = queue.tasks.iterator();
        while (iterator.hasNext()) {
            final TaskQueue.Task task = iterator.next();
            final TaskQueue.Listener listener = queue.listener;
            if (!task.cancelled && task.pending) {
                final Clip snapshot = task.source.snapshot();
                task.source = new Clip.ActiveCountingSourceImpl();
                task.pending = false;
                listener.onTaskReady(task.id, snapshot);
            }
            if (queue.scheduler.shouldStop()) {
                break;
            }
        }
        // Returning true tells Handler the message has been handled.
        return true;
    }
}
