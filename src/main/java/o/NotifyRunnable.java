package o;

import com.bt.tv.common.reporting.Log;

/**
 * Checks membership when it runs, not when it is posted, so a listener removed in between is
 * skipped.
 */
public final class NotifyRunnable implements Runnable {
    private StateFuture.Listener listener;
    private String key;
    private StateFuture stateFuture;

    @Override
	public final void run() {
        StateFuture stateFuture = this.stateFuture;
        StateFuture.Listener listener = this.listener;
        String key = this.key;
        // Skip listeners that unregistered after this notification was queued
        if (stateFuture.listeners.contains(listener)) {
            listener.onNotify(key);
        } else {
            Log.v(StateFuture.TAG, "Notification cancelled for " + listener + " as it has unregistered itself");
        }
    }

    public NotifyRunnable(StateFuture stateFuture, StateFuture.Listener listener, String key) {
        this.stateFuture = stateFuture;
        this.listener = listener;
        this.key = key;
    }
}
