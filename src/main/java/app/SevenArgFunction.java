/*
 * Function type of seven parameters returning R, adding no methods.
 */
package app;

public interface SevenArgFunction<P1, P2, P3, P4, P5, P6, P7, R> extends FunctionBase<R> {
}
