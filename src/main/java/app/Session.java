/*
 * Keeps one Runnable; runIfPending takes it and clears it under a lock, so only one caller gets a
 * stored action, then runs it.
 */
package app;

/** A session with one action that waits to run once. */
public final class Session {
    public final PendingAction pendingAction = new PendingAction();

    public interface Controller {
    }

    public static final class PendingAction {
        public Runnable action;

        public void runIfPending() {
            Runnable pending;
            synchronized (this) {
                pending = action;
                action = null;
            }
            // Run after the lock is released, so a slow action does not block other callers of
            // runIfPending.
            if (pending != null) {
                pending.run();
            }
        }
    }
}
