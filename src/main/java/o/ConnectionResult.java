/*
 * Lock-free queue whose contents live in a LockFreeQueueCore held in one volatile field. The field
 * changes only through a compare-and-set on UPDATER. Each operation reads the installed core and
 * tries its work there. When the core signals that it cannot go on, the operation links the core
 * to its next() successor, installs the link and retries against whatever core is installed then.
 */
package o;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public class ConnectionResult<E> {
    private static final AtomicReferenceFieldUpdater UPDATER;

    static {
        AtomicReferenceFieldUpdater atomicReferenceFieldUpdater;
        // The updater finds the field by its name string, so renaming _cur$volatile breaks class
        // initialisation.
        atomicReferenceFieldUpdater = AtomicReferenceFieldUpdater.newUpdater(ConnectionResult.class, Object.class, "_cur$volatile");
        UPDATER = atomicReferenceFieldUpdater;
    }

    /**
     * Each queue starts with its own fresh core; after that, only compare-and-set calls on UPDATER
     * replace it.
     */
    private volatile Object _cur$volatile = new LockFreeQueueCore(8, false);

    static final AtomicReferenceFieldUpdater getUpdater() {
        return UPDATER;
    }

    public final int size() {
        LockFreeQueueCore core = (LockFreeQueueCore) UPDATER.get(this);
        long state = LockFreeQueueCore.stateUpdater().get(core);
        // Subtracts the 30-bit field in bits 0–29 of the state from the field in bits 30–59, then
        // masks to 30 bits so wrap-around still gives the difference. For example, 1 minus
        // 1073741822 masks to 3.
        return 1073741823 & (((int) ((state & 1152921503533105152L) >> 30)) - ((int) (state & 1073741823)));
    }

    public final void cleanup() {
        AtomicReferenceFieldUpdater atomicReferenceFieldUpdater;
        LockFreeQueueCore next;
        LockFreeQueueCore linked;
        AtomicReferenceFieldUpdater atomicReferenceFieldUpdater2;
        while (true) {
            atomicReferenceFieldUpdater = ConnectionResult.UPDATER;
            LockFreeQueueCore current = (LockFreeQueueCore) atomicReferenceFieldUpdater.get(this);
            // Loops until close() on the installed core returns true; each false result installs
            // the linked successor and tries again.
            if (current.close()) {
                return;
            }
            atomicReferenceFieldUpdater2 = ConnectionResult.UPDATER;
            next = current.next();
            linked = current.link(next);
            // Retry the swap only while the current core is still installed.
            while (!atomicReferenceFieldUpdater2.compareAndSet(this, current, linked) && atomicReferenceFieldUpdater2.get(this) == current) {
            }
        }
    }

    public final boolean addLast(E e) {
        AtomicReferenceFieldUpdater atomicReferenceFieldUpdater;
        int result;
        LockFreeQueueCore next;
        LockFreeQueueCore linked;
        AtomicReferenceFieldUpdater atomicReferenceFieldUpdater2;
        while (true) {
            atomicReferenceFieldUpdater = ConnectionResult.UPDATER;
            LockFreeQueueCore current = (LockFreeQueueCore) atomicReferenceFieldUpdater.get(this);
            result = current.addLast(e);
            // Result 0 means added and 2 makes this return false. Result 1 installs the successor
            // core and retries, and any other code retries on the same core.
            if (result == 0) {
                return true;
            }
            if (result != 1) {
                if (result == 2) {
                    return false;
                }
            } else {
                atomicReferenceFieldUpdater2 = ConnectionResult.UPDATER;
                next = current.next();
                linked = current.link(next);
                // When another thread has already replaced the core, the inner loop stops without
                // swapping and the outer loop picks up the newer core.
                while (!atomicReferenceFieldUpdater2.compareAndSet(this, current, linked) && atomicReferenceFieldUpdater2.get(this) == current) {
                }
            }
        }
    }

    public final E pollFirst() {
        Object first;
        AtomicReferenceFieldUpdater atomicReferenceFieldUpdater;
        LockFreeQueueCore next;
        LockFreeQueueCore linked;
        while (true) {
            LockFreeQueueCore current = (LockFreeQueueCore) ConnectionResult.UPDATER.get(this);
            first = current.removeFirstOrNull();
            // Any result except the REMOVE_FROZEN sentinel is returned as is, including null from
            // a core that holds nothing.
            if (first != LockFreeQueueCore.REMOVE_FROZEN) {
                return (E) first;
            }
            atomicReferenceFieldUpdater = ConnectionResult.UPDATER;
            next = current.next();
            linked = current.link(next);
            while (!atomicReferenceFieldUpdater.compareAndSet(this, current, linked) && atomicReferenceFieldUpdater.get(this) == current) {
            }
        }
    }
}
