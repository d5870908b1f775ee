package o;

/**
 * A request waiting in a queue, with the builder that is to build it.
 */
public final class PendingRequest {
    public final RequestBuilder builder;
    public final QueuedRequest request;

    public PendingRequest(RequestBuilder builder, QueuedRequest request) {
        this.builder = builder;
        this.request = request;
    }
}
