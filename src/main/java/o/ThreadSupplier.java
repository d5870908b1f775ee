/*
 * Holds a fixed Thread and returns it as the ThreadHolder's thread.
 */
package o;

public final class ThreadSupplier extends ThreadHolder {
    private final Thread thread;

    public ThreadSupplier(Thread thread) {
        this.thread = thread;
    }

    @Override
    protected final Thread getThread() {
        return this.thread;
    }
}
