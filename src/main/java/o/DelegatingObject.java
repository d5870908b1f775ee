/*
 * Base class whose toString returns the text of the object supplied by getDelegate.
 */
package o;

public abstract class DelegatingObject {
    protected abstract Object getDelegate();

    @Override
    public String toString() {
        return getDelegate().toString();
    }
}
