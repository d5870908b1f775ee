/*
 * Throwable type that can copy itself, with copy returning that same type.
 */
package o;

public interface SelfReferencingThrowable<T extends Throwable & SelfReferencingThrowable<T>> {
    T copy();
}
