/*
 * TypedFunction subtype carrying six parameter type arguments; declares nothing itself.
 */
package app;

public interface SixArgFunction<P1, P2, P3, P4, P5, P6, R> extends TypedFunction<R> {

}
