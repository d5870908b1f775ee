/*
 * Callback that calls setType(3) on the TypeHost.Receiver passed to invoke.
 */
package o;

public final class TypeSetter implements ObjectCallback
{
    public final int value;
    
    public TypeSetter() {
        this.value = 3;
    }
    
    @Override
    public final void invoke(final Object o) {
        final int value = this.value;
        ((TypeHost.Receiver)o).setType(value);
    }
}
