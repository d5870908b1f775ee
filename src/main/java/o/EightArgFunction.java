/*
 * Declares a function type with eight typed parameters and result R, adding no members to
 * AnyFunction.
 */
package o;

public interface EightArgFunction<P1, P2, P3, P4, P5, P6, P7, P8, R> extends AnyFunction<R> {
}
