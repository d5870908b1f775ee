/*
 * Coroutine body for a ViewRequestManager that disposes the manager's current delegate, if any,
 * and clears the field. create builds a fresh instance for the same manager, and invoke builds one
 * and runs it at once with Unit. The body never suspends, so label stays 0 and COROUTINE_SUSPENDED
 * is never returned.
 */
package app;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

final class ViewRequestManager$ResetTask extends SuspendLambda implements Function2<Object, Object, Object> {
    private int label;
    private ViewRequestManager manager;

    ViewRequestManager$ResetTask(ViewRequestManager manager, Continuation<? super ViewRequestManager$ResetTask> continuation) {
        super(2, (Continuation) continuation);
        this.manager = manager;
    }

    @Override
    public final Continuation<Unit> create(Object scope, Continuation<?> continuation) {
        return (Continuation) new ViewRequestManager$ResetTask(this.manager, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ViewRequestManager$ResetTask) (Object) create((CoroutineScopeHolder) scope, (Continuation<?>) (Continuation<? extends Object>) (Continuation<?>) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = SuspensionState.COROUTINE_SUSPENDED;
        // A failure result handed to the coroutine is rethrown unchanged before any work is done.
        if (result instanceof ResultValue.Failure) {
            throw rethrow(((ResultValue.Failure) result).exception);
        }
        // Dispose the current delegate and forget it.
        ViewRequestManager manager = this.manager;
        ViewRequestDelegate delegate = manager.currentDelegate;
        if (delegate != null) {
            delegate.dispose();
        }
        // With the field cleared, the manager's attach and detach handlers return early until a
        // new delegate is set.
        manager.currentDelegate = null;
        return Unit.INSTANCE;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
