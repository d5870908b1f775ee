package app;

/**
 * All fields are guarded by this; -9223372036854775807 marks an unset offset or timestamp.
 */
public final class TimestampClock {
    private long baseTimestamp;
    private long offset;
    private long lastTimestamp;
    private final ThreadLocal<Long> threadBase = new ThreadLocal<>();

    public TimestampClock(long j) {
        reset(j);
    }

    public final long getBaseTimestamp() {
        synchronized (this) {
            long j = this.baseTimestamp;
            // Both special base values are reported as unset.
            return (j == Long.MAX_VALUE || j == 9223372036854775806L) ? -9223372036854775807L : j;
        }
    }

    public final long getLastAdjustedTimestamp() {
        synchronized (this) {
            long j = this.lastTimestamp;
            if (j != -9223372036854775807L) {
                return j + this.offset;
            }
            return getBaseTimestamp();
        }
    }

    public final long getOffset() {
        synchronized (this) {
            return this.offset;
        }
    }

    public final void reset(long j) {
        synchronized (this) {
            this.baseTimestamp = j;
            // A base of Long.MAX_VALUE gives a fixed offset of 0; otherwise the first adjust call
            // sets it.
            this.offset = j == Long.MAX_VALUE ? 0L : -9223372036854775807L;
            this.lastTimestamp = -9223372036854775807L;
        }
    }

    public final long adjustNearest(long j) {
        synchronized (this) {
            if (j == -9223372036854775807L) {
                return -9223372036854775807L;
            }
            long j2 = this.lastTimestamp;
            if (j2 != -9223372036854775807L) {
                // 90 kHz timestamps wrap at 2^33; pick the wrap closest to the last timestamp
                long j3 = (j2 * 90000) / 1000000L;
                // Example: last at 8589934000 ticks and input 100 give 8589934692, one wrap later,
                // not 100.
                long j4 = ((4294967296L + j3) / 8589934592L) * 8589934592L;
                long j5 = (j4 - 8589934592L) + j;
                long j6 = j4 + j;
                j = Math.abs(j5 - j3) < Math.abs(j6 - j3) ? j5 : j6;
            }
            return adjust((1000000L * j) / 90000);
        }
    }

    public final long adjust(long j) {
        synchronized (this) {
            if (j == -9223372036854775807L) {
                return -9223372036854775807L;
            }
            // The first timestamp after a reset maps to the base; later ones keep that offset.
            if (!hasOffset()) {
                long j2 = this.baseTimestamp;
                // a base of Long.MAX_VALUE - 1 means the base is this thread's value
                this.offset = (j2 == 9223372036854775806L ? this.threadBase.get().longValue() : j2) - j;
                // Wakes any threads waiting on this clock's monitor.
                notifyAll();
            }
            this.lastTimestamp = j;
            return j + this.offset;
        }
    }

    public final long adjustForward(long j) {
        synchronized (this) {
            if (j == -9223372036854775807L) {
                return -9223372036854775807L;
            }
            long j2 = this.lastTimestamp;
            if (j2 != -9223372036854775807L) {
                // pick the first 2^33 wrap at or after the last timestamp
                long j3 = (j2 * 90000) / 1000000L;
                long j4 = j3 / 8589934592L;
                long j5 = (j4 * 8589934592L) + j;
                long j6 = j + (8589934592L * (j4 + 1));
                // Example: last at 100 ticks and input 50 give 8589934642, since 50 is before 100.
                j = j5 >= j3 ? j5 : j6;
            }
            return adjust((1000000L * j) / 90000);
        }
    }

    public final boolean hasOffset() {
        boolean z;
        synchronized (this) {
            z = this.offset != -9223372036854775807L;
        }
        return z;
    }
}
