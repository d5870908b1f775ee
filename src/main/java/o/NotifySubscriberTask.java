package o;

/**
 * Tells one subscriber of StateFuture the new network state; StateFuture posts it to the main
 * thread.
 */
final class NotifySubscriberTask implements Runnable {
    private final StateFuture.StateSubscriber subscriber;
    private final String state;

    NotifySubscriberTask(StateFuture stateFuture, StateFuture.StateSubscriber subscriber, String state) {
        this.subscriber = subscriber;
        this.state = state;
    }

    @Override
    public final void run() {
        this.subscriber.onStateChanged(this.state);
    }
}
