/*
 * EntryDispatcher handler that triggers each entry it receives and ignores the flags; enabled and
 * priority are only stored.
 */
package o;

public final class LifecycleTracker implements EntryDispatcher.Handler {
    public final boolean enabled;
    public final int priority;

    public LifecycleTracker(boolean enabled, int priority) {
        this.enabled = enabled;
        this.priority = priority;
    }

    @Override
    public final void handle(EntryRegistry.Entry loggable, int flags) {
        loggable.trigger();
    }
}
