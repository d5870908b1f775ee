/*
 * Keeps image request state for one View and responds to its attach and detach events. Under the
 * instance lock, obtainDisposable either creates a new ViewRequestDisposable or, for a restart
 * after re-attachment on the main thread, reuses the current one with the new source. Creating a
 * new one first cancels any pending clear task. Attaching re-enqueues the current delegate's
 * request and marks a restart, and detaching disposes the delegate. The fields are package-visible
 * so ResetTask can clear the delegate.
 */
package app;

import android.view.View;

public final class ViewRequestManager implements View.OnAttachStateChangeListener {
    ViewRequestDisposable currentDisposable;
    ViewRequestDelegate currentDelegate;
    CancellableTask pendingClear;
    private final View view;
    private boolean isRestart;

    public ViewRequestManager(View view) {
        this.view = view;
    }

    public final ViewRequestDisposable obtainDisposable(EventSource<? extends ImageOutcome> eventSource) {
        ViewRequestDisposable disposable;
        synchronized (this) {
            // The current disposable is only reused for a restart on the main thread after re-attachment.
            if (this.currentDisposable == null || !MainThreadCheck.isMainThread() || !this.isRestart) {
                CancellableTask task = this.pendingClear;
                if (task != null) {
                    // Any pending clear task is cancelled and dropped before the new disposable
                    // replaces the old one.
                    task.cancel((Throwable) null);
                }
                this.pendingClear = null;
                this.currentDisposable = new ViewRequestDisposable(this.view, eventSource);
            } else {
                // The flag is consumed, so only the first request after a re-attachment reuses the
                // current disposable.
                this.isRestart = false;
                this.currentDisposable.source = eventSource;
            }
            disposable = this.currentDisposable;
        }
        return disposable;
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
        ViewRequestDelegate delegate = this.currentDelegate;
        if (delegate == null) {
            return;
        }
        // Marking the restart lets the next main-thread obtainDisposable call reuse the current
        // disposable for this re-enqueued request.
        this.isRestart = true;
        delegate.loader.enqueue(delegate.request);
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        ViewRequestDelegate delegate = this.currentDelegate;
        if (delegate == null) {
            return;
        }
        // The delegate is disposed but kept in the field, so a later re-attachment can enqueue its
        // request again.
        delegate.dispose();
    }
}
