/*
 * Wraps an array of link-error recovery handlers as one handler that passes the error and library
 * sources to them in order. The cursor persists across calls, so each handler is tried at most
 * once over the object's lifetime, including one that already succeeded.
 */
package o;

public final class ChainedErrorHandler implements LinkErrorRecovery {
    private final LinkErrorRecovery[] internals;
    private int index;

    public ChainedErrorHandler(LinkErrorRecovery... handlers) {
        this.internals = handlers;
        this.index = 0;
    }

    // Tries each handler once, in order, until one of them recovers.
    @Override // o.LinkErrorRecovery
    public final boolean recover(UnsatisfiedLinkError unsatisfiedLinkError, LibrarySource[] sources) {
        while (true) {
            int i = this.index;
            LinkErrorRecovery[] handlers = this.internals;
            if (i >= handlers.length) {
                return false;
            }
            // Advanced before the call, so a handler that throws is still skipped on the next
            // call.
            this.index = i + 1;
            if (handlers[i].recover(unsatisfiedLinkError, sources)) {
                return true;
            }
        }
    }
}
