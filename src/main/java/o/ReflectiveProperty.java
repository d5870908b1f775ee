/*
 * Property reference with no bound receiver by default; get reads the value by calling its getter
 * on the receiver passed in.
 */
package o;

public class ReflectiveProperty extends PropertyReferenceBase {
    public ReflectiveProperty(DeclarationContainer propertyDelegate, String mutatorName, String mutatorSignature) {
        // The owner class comes from the container, which must be a ClassContainer. The flag is 1
        // when the container is not a ClassType and 0 when it is.
        super(NO_RECEIVER, ((ClassContainer) propertyDelegate).getJavaClass(), mutatorName, mutatorSignature, !(propertyDelegate instanceof ClassType) ? 1 : 0);
    }

    public ReflectiveProperty(Class owner, String mutatorName, String mutatorSignature, int flags) {
        super(NO_RECEIVER, owner, mutatorName, mutatorSignature, flags);
    }

    public ReflectiveProperty(Object self, Class owner, String mutatorName, String mutatorSignature, int flags) {
        super(self, owner, mutatorName, mutatorSignature, flags);
    }

    @Override
    public Object get(Object receiver) {
        return getGetter().call(receiver);
    }
}
