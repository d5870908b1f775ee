/*
 * One-shot flag guarded by the object's monitor. signal sets it and wakes all waiters, consume
 * reads and clears it, and the await variants block until it is set. The timed wait measures
 * elapsed time with the supplied TimeSource.
 */
package app;

public final class SignalLatch {
    public boolean signaled;

    private final TimeSource clock;

    public SignalLatch() {
        this(TimeSource.DEFAULT);
    }

    public SignalLatch(TimeSource clock) {
        this.clock = clock;
    }

    /**
     * Returns true only for the call that moves the flag from unset to set; later calls return
     * false and wake no one.
     */
    public final boolean signal() {
        synchronized (this) {
            if (!signaled) {
                signaled = true;
                notifyAll();
                return true;
            }
            return false;
        }
    }

    /**
     * Returns the earlier value and leaves the flag unset, so only one consume call sees each
     * signal.
     */
    public final boolean consume() {
        boolean wasSignaled;
        synchronized (this) {
            wasSignaled = this.signaled;
            this.signaled = false;
        }
        return wasSignaled;
    }

    public final void await() throws InterruptedException {
        synchronized (this) {
            while (!this.signaled) {
                wait();
            }
        }
    }


    public final boolean await(long timeMs) throws InterruptedException {
        synchronized (this) {
            // A timeout of zero or less only reports the current state, without waiting.
            if (timeMs <= 0) {
                return this.signaled;
            }
            long now = this.clock.now();
            long end = now + timeMs;
            long newEnd = end;
            // The deadline overflowed, so wait without a timeout
            if (end < now) {
                synchronized (this) {
                    while (!this.signaled) {
                        wait();
                    }
                }
            } else {
                // Because wait can return early, the remaining time is recomputed from the clock
                // on each pass. With now 1000 and timeMs 50 it first waits up to 50; if woken at
                // 1020, it waits up to 30 more.
                while (!this.signaled && now < newEnd) {
                    wait(newEnd - now);
                    long newNow = this.clock.now();
                    now = newNow;
                }
            }
            return this.signaled;
        }
    }

    /**
     * Interrupts are swallowed while waiting and restored on the thread once the flag is set.
     */
    public final void awaitUninterruptibly() {
        boolean wasInterrupted = false;
        synchronized (this) {
            while (!this.signaled) {
                try {
                    wait();
                } catch (InterruptedException e) {
                    wasInterrupted = true;
                }
            }
            if (wasInterrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }

    public final boolean isSignaled() {
        boolean wasSignaled;
        synchronized (this) {
            wasSignaled = this.signaled;
        }
        return wasSignaled;
    }
}
