/*
 * Abstract value mapper whose toString shows the simple class name and a hex address.
 */
package o;

public abstract class AbstractIdentity {
    public abstract Object transform(Object obj);

    @Override
    public String toString() {
        return DebugStrings.getClassSimpleName(this) + '@' + DebugStrings.getHexAddress(this);
    }
}
