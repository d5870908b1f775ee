/*
 * Keeps running totals of sent and acknowledged amounts for one stream. add accumulates both
 * amounts and unacknowledged returns total minus acknowledged, both under the instance lock.
 */
package o;

public final class WindowCounter {
    private final int streamId;
    private long total = 0;
    private long acknowledged = 0;

    public WindowCounter(int streamId) {
        this.streamId = streamId;
    }

    public final long unacknowledged() {
        long count;
        synchronized (this) {
            count = this.total - this.acknowledged;
        }
        return count;
    }

    public final void add(long sent, long ack) {
        synchronized (this) {
            if (sent < 0) {
                throw new IllegalStateException("Check failed.".toString());
            } else if (ack < 0) {
                throw new IllegalStateException("Check failed.".toString());
            } else {
                this.total += sent;
                this.acknowledged += ack;
                // This check runs after both sums are updated, so a failing call leaves the new
                // totals in place. For example, with total 10 and acknowledged 0, add(0, 12) makes
                // acknowledged 12 and throws.
                if (this.acknowledged > this.total) {
                    throw new IllegalStateException("Check failed.".toString());
                }
            }
        }
    }

    @Override // java.lang.Object
    public final String toString() {
        return "WindowCounter(streamId=" + this.streamId + ", total=" + this.total + ", acknowledged=" + this.acknowledged + ", unacknowledged=" + unacknowledged() + ')';
    }
}
