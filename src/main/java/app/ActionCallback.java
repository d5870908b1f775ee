/*
 * Extends ResultFunction of R, adding type parameters P1 to P4 and no members of its own.
 */
package app;

public interface ActionCallback<P1, P2, P3, P4, R> extends ResultFunction<R> {
}
