/*
 * Runnable that delivers one queued state-change notification. It holds a StateFuture, a
 * subscriber and a key from construction, and when run it calls onStateChanged only if that
 * subscriber is still registered with the future.
 */
package o;

import com.bt.tv.common.reporting.Log;

public final class NotifySubscriberTask implements Runnable {
    private StateFuture.StateSubscriber listener;
    private String key;
    private StateFuture stateFuture;

    @Override
	public final void run() {
        // Reads the three fields into locals once, so the membership check and the callback use
        // the same references.
        StateFuture stateFuture = this.stateFuture;
        StateFuture.StateSubscriber listener = this.listener;
        String key = this.key;
        // Skip listeners that unregistered after this notification was queued
        if (stateFuture.subscribers.contains(listener)) {
            listener.onStateChanged(key);
        } else {
            Log.v(StateFuture.TAG, "Notification cancelled for " + listener + " as it has unregistered itself");
        }
    }

    public NotifySubscriberTask(StateFuture stateFuture, StateFuture.StateSubscriber listener, String key) {
        this.stateFuture = stateFuture;
        this.listener = listener;
        this.key = key;
    }
}
