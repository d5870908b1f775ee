package o;

import android.os.Handler;
import android.os.Looper;

final class TrackerConstants {
    public final boolean schedule() {
        // Posts only when pending with a positive delay, and returns pending even when nothing was
        // posted.
        if (this.pending && this.delay > 0) {
            this.handler.postDelayed(this.task, this.delay);
        }
        return this.pending;
    }

    TrackerConstants(Runnable runnable) {
        this.task = runnable;
        this.handler = new Handler(Looper.getMainLooper());
    }

    // Ensures the task runs no earlier than 30 seconds after the given time.
    public final void extendDelay(boolean z, long time) {
        if (z && this.lastUpdate - time < 30000) {
            // For example, with time=10000 and lastUpdate=25000, the delay becomes at least 15000.
            this.delay = Math.max(this.delay, (time + 30000) - this.lastUpdate);
            this.pending = true;
        }
    }

    final Runnable task;
    final Handler handler;
    long delay, lastUpdate;
    boolean pending;
}
