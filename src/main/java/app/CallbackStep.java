/*
 * Pipeline step that passes the receiver and its stored callback to the target's write, ignoring
 * the integer argument.
 */
package app;

public final class CallbackStep implements Pipeline.Step {
    public final Callback delegate;

    public CallbackStep(Callback callback) {
        this.delegate = callback;
    }

    @Override // app.Pipeline.Step
    public final Object write(Target target, Tracking.Receiver receiver, int i) {
        return target.write(receiver, this.delegate);
    }
}
