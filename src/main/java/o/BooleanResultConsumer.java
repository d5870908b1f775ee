/*
 * Ignores whatever result it is given and calls toggle on its stored target once for each accept
 * call.
 */
package o;

public final class BooleanResultConsumer implements ResultConsumer {
    private Toggleable target;

    public BooleanResultConsumer(Toggleable toggleable) {
        this.target = toggleable;
    }

    @Override // o.ResultConsumer
    public final void accept(Object obj) {
        Toggleable toggleable = this.target;
        toggleable.toggle();
    }
}
