/*
 * Adapts a Resumable continuation into a scoped coroutine that is also a stack frame, forwarding
 * each result to that continuation. resume recovers the result and sends it through the
 * intercepted continuation with cancellable dispatch, while afterResume hands it straight to
 * resumeWith.
 */
package o;

public class ContinuationWrapper<T> extends BaseCoroutine<T> implements StackFrame {
    public final Resumable<T> continuation;

    public ContinuationWrapper(ExecutionContext context, Resumable<? super T> continuation) {
        super(context, true, true);
        this.continuation = (Resumable<T>) continuation;
    }

    @Override
    public final boolean isScoped() { return true; }

    @Override
    public final StackFrame getCallerFrame() {
        // The caller frame is the continuation only when it is itself a StackFrame; otherwise the
        // frame chain ends here with null.
        if (continuation instanceof StackFrame) {
            return (StackFrame) continuation;
        }
        return null;
    }

    @Override
    public final StackTraceElement getStackTraceElement() { return null; }

    @Override
    public void resume(Object obj) {
        Dispatching.resumeCancellable(
                Interception.intercepted(continuation),
                ResultRecovery.recover(obj, continuation)
        );
    }

    @Override
    public void afterResume(Object obj) {
        Resumable<T> cont = continuation;
        cont.resumeWith(ResultRecovery.recover(obj, cont));
    }
}
