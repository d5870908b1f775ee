/*
 * Wraps a three-argument action as a block whose result is either the suspension marker or unit.
 * invoke passes the scope and completion straight to the stored action. copy rebuilds the block
 * with the same action and a new provider, int and execution scope.
 */
package o;

class ActionBlock<T> extends BaseBlock<T> {
    private final Action2<BlockScope<? super T>, Completion<? super UnitResult>, Object> action;


    public ActionBlock(Action2<? super BlockScope<? super T>, ? super Completion<? super UnitResult>, ? extends Object> action2,
            ContextProvider provider, int i2, ExecutionScope executionScope) {
        super(provider, i2, executionScope);
        // The double cast through the raw Action2 widens the wildcard parameters so invoke can
        // pass concrete arguments. Because of erasure, nothing is checked at runtime.
        action = (Action2<BlockScope<? super T>, Completion<? super UnitResult>, Object>) (Action2) action2;
    }

    @Override
    public BaseBlock<T> copy(ContextProvider provider, int i2, ExecutionScope executionScope) {
        return (BaseBlock) new ActionBlock<>(action, provider, i2, executionScope);
    }

    @Override
    public String toString() {
        Action2<?, ?, ?> action2 = action;
        String base = super.toString();
        return "block[" + action2 + "] -> " + base;
    }

    @Override
    public Object invoke(BlockScope<? super T> scope,
            Completion<? super UnitResult> completion) throws Throwable {
        Object invoke = action.invoke(scope, completion);
        // The suspension marker must pass through unchanged so the caller can tell that the action
        // suspended. Any other return value, null included, becomes UnitResult.INSTANCE.
        if (invoke == CoroutineIntrinsics.COROUTINE_SUSPENDED) {
            return invoke;
        }
        return UnitResult.INSTANCE;
    }
}
