/*
 * Exposes a bound reference whose value comes from calling its reflected form, and the constructor
 * passes the constant 1 to the superclass together with the receiver, class and two strings.
 */
package app;

public class ReflectedProperty extends BoundReference {

    public ReflectedProperty(Object obj, Class cls, String str, String str2) {
        super(obj, cls, str, str2, 1);
    }

    @Override
    public Object getValue() {
        return getReflected().call();
    }
}
