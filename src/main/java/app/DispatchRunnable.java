package app;

public final class DispatchRunnable implements Runnable {
    public final UpdateBatcher.Poster holder;

    public DispatchRunnable(UpdateBatcher.Poster holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        UpdateBatcher target = this.holder.target;
        // Without a listener nothing is flushed, and pendingFlags stays as it was.
        if (target.listener != null) {
            UpdateBatcher target2 = this.holder.target;
            // Flush only when one of the two lowest flag bits is pending
            if ((target2.pendingFlags & 3) != 0) {
                target2.flush();
            }
        }
    }
}
