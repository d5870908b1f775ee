/*
 * Immutable value that holds a backend response status and the time to wait before the next
 * request. Equality and hashing cover both fields, so it equals any BackendResponse that reports
 * the same two values.
 */
package app;

public final class BackendResponseImpl extends BackendResponse {
    private final BackendResponse.Status status;
    private final long nextRequestWaitMillis;

    public BackendResponseImpl(BackendResponse.Status status, long j) {
        if (status != null) {
            this.status = status;
            this.nextRequestWaitMillis = j;
            return;
        }
        // Status is mandatory, so a null status fails at construction and neither the accessors
        // nor equals ever see null.
        throw new NullPointerException("Null status");
    }

    @Override
    public final BackendResponse.Status status() {
        return this.status;
    }

    @Override
    public final long nextRequestWaitMillis() {
        return this.nextRequestWaitMillis;
    }

    @Override
    public final String toString() {
        return "BackendResponse{status=" + this.status + ", nextRequestWaitMillis=" + this.nextRequestWaitMillis + "}";
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof BackendResponse)) {
            return false;
        }
        BackendResponse other = (BackendResponse) obj;
        if (!this.status.equals(other.status()) || this.nextRequestWaitMillis != other.nextRequestWaitMillis()) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        long j = this.nextRequestWaitMillis;
        // Uses the 1000003-multiplier scheme. The status hash is mixed first, then the long is
        // folded to an int by XORing its high and low halves, so a wait of 1L<<32 folds to 1.
        return ((this.status.hashCode() ^ 1000003) * 1000003) ^ ((int) (j ^ (j >>> 32)));
    }
}
