/*
 * Task completion listener that removes its TaskCompletionSource from a registry's pending set
 * once the watched Task finishes.
 */
package app;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class RemovePendingSourceListener implements OnCompleteListener {
    private PendingTaskRegistry registry;
    private TaskCompletionSource source;

    @Override
    public final void onComplete(Task task) {
        PendingTaskRegistry registry = this.registry;
        TaskCompletionSource taskCompletionSource = this.source;
        // Removal holds registry.lock, so it is serialised with any other code synchronised on
        // that same lock.
        synchronized (registry.lock) {
            registry.pendingSources.remove(taskCompletionSource);
        }
    }

    public RemovePendingSourceListener(PendingTaskRegistry registry, TaskCompletionSource taskCompletionSource) {
        this.registry = registry;
        this.source = taskCompletionSource;
    }
}
