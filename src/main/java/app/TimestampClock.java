/*
 * Converts stream timestamps to output microseconds by adding an offset that is fixed on the first
 * adjust after a reset, computed as base minus that first time. adjustNearest and adjustForward
 * take 90 kHz inputs, undo 2^33 wraparound against the last seen timestamp, convert to
 * microseconds and call adjust. All state is guarded by the instance monitor, and
 * -9223372036854775807L marks an unset time or offset. A base of Long.MAX_VALUE gives a zero
 * offset, while Long.MAX_VALUE - 1 takes the base from the calling thread's setThreadBase value,
 * which must be set before that first adjust.
 */
package app;

public final class TimestampClock {
    private long baseTimestamp;
    private long offset;
    private long lastTimestamp;
    private final ThreadLocal<Long> threadBase = new ThreadLocal<>();

    public TimestampClock(long baseTimestamp) {
        reset(baseTimestamp);
    }

    public final long getBaseTimestamp() {
        synchronized (this) {
            long base = this.baseTimestamp;
            // Both special base values are reported as the unset sentinel.
            return (base == Long.MAX_VALUE || base == 9223372036854775806L) ? -9223372036854775807L : base;
        }
    }

    public final long getLastAdjustedTimestamp() {
        synchronized (this) {
            long last = this.lastTimestamp;
            // Before any adjust, this falls back to the base timestamp.
            if (last != -9223372036854775807L) {
                return last + this.offset;
            }
            return getBaseTimestamp();
        }
    }

    public final long getOffset() {
        synchronized (this) {
            return this.offset;
        }
    }

    public final void reset(long baseTimestamp) {
        synchronized (this) {
            this.baseTimestamp = baseTimestamp;
            // With Long.MAX_VALUE the offset is 0, so hasOffset is true at once. Otherwise the
            // offset stays unset until the next adjust computes it.
            this.offset = baseTimestamp == Long.MAX_VALUE ? 0L : -9223372036854775807L;
            this.lastTimestamp = -9223372036854775807L;
        }
    }

    // Sets this thread's base, used by the first adjust call after a reset to Long.MAX_VALUE - 1.
    public final void setThreadBase(long baseTimestamp) {
        this.threadBase.set(baseTimestamp);
    }

    public final long adjustNearest(long timestamp90k) {
        synchronized (this) {
            if (timestamp90k == -9223372036854775807L) {
                return -9223372036854775807L;
            }
            long lastUs = this.lastTimestamp;
            if (lastUs != -9223372036854775807L) {
                // 90 kHz timestamps wrap at 2^33; pick the wrap closest to the last timestamp
                long last90k = (lastUs * 90000) / 1000000L;
                // For example, last90k 8589934000 and input 100 give wrapBase 8589934592 and
                // candidates 100 and 8589934692. The later one wins because it is only 692 ticks
                // away.
                long wrapBase = ((4294967296L + last90k) / 8589934592L) * 8589934592L;
                long earlier = (wrapBase - 8589934592L) + timestamp90k;
                long later = wrapBase + timestamp90k;
                timestamp90k = Math.abs(earlier - last90k) < Math.abs(later - last90k) ? earlier : later;
            }
            // Converts 90 kHz ticks to microseconds; for example, 90000 ticks become 1000000.
            return adjust((1000000L * timestamp90k) / 90000);
        }
    }

    public final long adjust(long timeUs) {
        synchronized (this) {
            if (timeUs == -9223372036854775807L) {
                return -9223372036854775807L;
            }
            if (!hasOffset()) {
                long base = this.baseTimestamp;
                // a base of Long.MAX_VALUE - 1 means the base is this thread's value
                this.offset = (base == 9223372036854775806L ? this.threadBase.get().longValue() : base) - timeUs;
                // Wakes any threads waiting on this monitor now that the offset is set.
                notifyAll();
            }
            // Stores the unadjusted microsecond time, so later 90 kHz inputs unwrap relative to
            // it.
            this.lastTimestamp = timeUs;
            return timeUs + this.offset;
        }
    }

    public final long adjustForward(long timestamp90k) {
        synchronized (this) {
            if (timestamp90k == -9223372036854775807L) {
                return -9223372036854775807L;
            }
            long lastUs = this.lastTimestamp;
            if (lastUs != -9223372036854775807L) {
                // pick the first 2^33 wrap at or after the last timestamp
                long last90k = (lastUs * 90000) / 1000000L;
                long wraps = last90k / 8589934592L;
                long earlier = (wraps * 8589934592L) + timestamp90k;
                long later = timestamp90k + (8589934592L * (wraps + 1));
                // For example, last90k 100 and input 50 give earlier 50, which is behind the last
                // timestamp, so later 8589934642 is taken.
                timestamp90k = earlier >= last90k ? earlier : later;
            }
            return adjust((1000000L * timestamp90k) / 90000);
        }
    }

    public final boolean hasOffset() {
        boolean offsetSet;
        synchronized (this) {
            offsetSet = this.offset != -9223372036854775807L;
        }
        return offsetSet;
    }
}
