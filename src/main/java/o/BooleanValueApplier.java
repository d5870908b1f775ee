/*
 * Stores a fixed boolean; applying it casts the target to ValueTarget and passes the boolean to
 * setBoolean.
 */
package o;

public final class BooleanValueApplier implements ValueAction {
    public final boolean value;

    @Override
    public final void apply(Object obj) {
        ((ValueTarget) obj).setBoolean(this.value);
    }

    public BooleanValueApplier(boolean z) {
        this.value = z;
    }
}
