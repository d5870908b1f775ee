/*
 * A cancellation hook that is also an incomplete state; UserSuppliedHandler adapts a caller's
 * function so onCancel passes the cause straight to it.
 */
package app;

import kotlin.Unit;

public interface CancellationHandler extends IncompleteState {

    public final class UserSuppliedHandler implements CancellationHandler {
        private final Invokable<Throwable, Unit> function;

        public UserSuppliedHandler(Invokable<? super Throwable, Unit> handler) {
            // The cast only narrows the generic view: a function accepting a supertype of
            // Throwable accepts any cause onCancel passes.
            this.function = (Invokable<Throwable, Unit>) handler;
        }

        @Override
        public final void onCancel(Throwable cause) {
            this.function.invoke(cause);
        }

        @Override
        public final String toString() {
            // Debug text built from the wrapped function's simple class name and this handler's
            // hex address.
            return "CancelHandler.UserSupplied[" + DebugStrings.classSimpleName(this.function) + '@' + DebugStrings.hexAddress(this) + ']';
        }
    }

    void onCancel(Throwable cause);
}
