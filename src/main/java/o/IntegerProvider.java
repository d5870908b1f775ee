/*
 * Abstract source of a boxed Integer, so implementations may return null.
 */
package o;

public abstract class IntegerProvider {
    public abstract java.lang.Integer getValue();
}
