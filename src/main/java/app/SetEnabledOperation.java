/*
 * An operation holding a count and an enabled flag that, when applied, passes both to the
 * handler's setEnabled and ignores the int argument.
 */
package app;

public final class SetEnabledOperation implements Operations.Operation {

    public final int count;

    public final boolean enabled;

    public SetEnabledOperation(int count, boolean enabled) {
        this.count = count;
        this.enabled = enabled;
    }

    @Override
    public final void apply(OperationTarget.Handler handler, int i){
        handler.setEnabled(count, enabled);
    }
}
