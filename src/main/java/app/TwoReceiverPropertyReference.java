package app;

/**
 * Property reference read through two receivers. Invoking it with two arguments returns get on
 * them. Its getter comes from the reflected property that ReflectionSupport resolves from this
 * reference. The four-argument constructor passes NO_RECEIVER to the base, so no receiver is bound
 * in advance.
 */
public abstract class TwoReceiverPropertyReference extends PropertyReferenceBase implements TwoReceiverProperty {
    public TwoReceiverPropertyReference() {
    }

    @Override
    public Object invoke(Object first, Object second) {
        return get(first, second);
    }

    @Override
    public final TwoReceiverProperty.Getter getter() {
        return ((TwoReceiverProperty) getReflected()).getter();
    }

    public TwoReceiverPropertyReference(Class<?> cls, String name, String signature, int flags) {
        super(NO_RECEIVER, cls, name, signature, 0);
    }

    @Override
    protected ReflectedCallable computeReflected() {
        return ReflectionSupport.reflectProperty(this);
    }
}
