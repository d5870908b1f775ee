/*
 * Stores a fixed float; applying it casts the target to ValueTarget and passes the float to
 * setFloat.
 */
package o;

public final class FloatValueApplier implements ValueAction {
    public final float value;

    @Override
    public final void apply(Object obj) {
        ((ValueTarget) obj).setFloat(this.value);
    }

    public FloatValueApplier(float f) {
        this.value = f;
    }
}
