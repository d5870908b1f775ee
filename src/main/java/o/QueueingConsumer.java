/*
 * A callback that pairs each received object with the stored builder as a pending request, wraps
 * it and appends it to the shared queue.
 */
package o;

import java.util.concurrent.BlockingQueue;

public final class QueueingConsumer implements ObjectCallback {
    private RequestBuilder builder;
    private BlockingQueue queue;

    @Override
    public final void invoke(Object obj) {
        RequestBuilder requestBuilder = this.builder;
        BlockingQueue blockingQueue = this.queue;
        // The argument must be a QueuedRequest, or the cast throws ClassCastException.
        QueuedRequest request = (QueuedRequest) obj;
        // BlockingQueue.add throws when a bounded queue has no room.
        blockingQueue.add(QueuedRequest.wrap(new PendingRequest(requestBuilder, request)));
    }

    public QueueingConsumer(RequestBuilder requestBuilder, BlockingQueue blockingQueue) {
        this.builder = requestBuilder;
        this.queue = blockingQueue;
    }
}
