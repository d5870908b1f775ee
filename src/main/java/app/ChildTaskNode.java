/*
 * Links a child task to the task that owns this completion node and forwards cancellation both
 * ways. Invoking the node tells the child that its parent, the owner, was cancelled. A cancelled
 * child asks the owner's handleChildCancellation for the result. Each access to owner throws if it
 * is not yet set, so the node must be attached before any call.
 */
package app;

import kotlin.jvm.internal.Intrinsics;

public final class ChildTaskNode extends CompletionNode implements ChildTaskHandle {
    public final ChildTask child;

    public ChildTaskNode(ChildTask child) {
        this.child = child;
    }

    @Override // app.ChildTaskHandle
    public final CancellableTask getParent() {
        TaskSupport task = this.owner;
        if (task == null) {
            // This call always throws, so the null assignment after it never runs.
            Intrinsics.throwUninitializedPropertyAccessException("");
            task = null;
        }
        return (CancellableTask) task;
    }

    @Override // app.CompletionNode
    public final void invoke(Throwable th) {
        ChildTask child = this.child;
        TaskSupport task = this.owner;
        if (task == null) {
            Intrinsics.throwUninitializedPropertyAccessException("");
            task = null;
        }
        // The Throwable given to invoke is not forwarded; the child receives only the owner task.
        child.parentCancelled((ParentTask) task);
    }

    @Override // app.ChildTaskHandle
    public final boolean childCancelled(Throwable th) {
        TaskSupport task = this.owner;
        if (task == null) {
            Intrinsics.throwUninitializedPropertyAccessException("");
            task = null;
        }
        return task.handleChildCancellation(th);
    }
}
