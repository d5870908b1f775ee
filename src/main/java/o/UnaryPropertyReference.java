/*
 * Reference to a one-argument property whose getter and delegate lookups go to the reflected
 * object, which computeReflected obtains from ReflectionFactory.resolve. invoke calls get, so
 * calling the reference as a function reads the property. The reflected object is cast to
 * UnaryProperty, so a resolved object of another type throws ClassCastException.
 */
package o;

public abstract class UnaryPropertyReference extends PropertyReferenceBase implements UnaryProperty {
    public ReflectProperty.Getter getTypedGetter() {
        return getGetter();
    }

    public UnaryPropertyReference() {
    }

    @Override
    protected ReflectCallable computeReflected() {
        return ReflectionFactory.resolve(this);
    }

    @Override
    public Object invoke(Object obj) {
        return get(obj);
    }

    @Override
    public UnaryProperty.Getter getGetter() {
        return ((UnaryProperty) getReflected()).getGetter();
    }

    @Override
    public Object getDelegate(Object obj) {
        return ((UnaryProperty) getReflected()).getDelegate(obj);
    }

    public UnaryPropertyReference(Object obj) {
        super(obj);
    }

    public UnaryPropertyReference(Object obj, Class cls, String name, String signature, int flags) {
        super(obj, cls, name, signature, flags);
    }
}
