/*
 * Readable reflected property that computes its reflected form through
 * ReflectionFactory.propertyOf. Invoking it returns getValue.
 */
package o;

public abstract class ReflectiveInvoker extends ReflectedPropertyBase implements ReadableProperty {
    public ReflectiveInvoker() {
    }

    public ReflectiveInvoker(final Object o, final Class clazz, final String s, final String s2, final int n) {
        super(o, clazz, s, s2, 1);
    }

    @Override
    protected ReflectedCallable computeReflected() {
        return ReflectionFactory.propertyOf(this);
    }

    @Override
    public Object invoke() {
        return this.getValue();
    }

    /**
     * Delegates to the reflected object, which must implement ReadableProperty or the cast throws
     * ClassCastException.
     */
    @Override
    public final ReadableProperty.Accessor getAccessor() {
        return ((ReadableProperty) this.getReflected()).getAccessor();
    }
}
