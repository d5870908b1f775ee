/*
 * Function type taking three arguments and returning R.
 */
package app;

public interface ThreeArgFunction<P1, P2, P3, R> extends FunctionBase<R> {
    R invoke(P1 first, P2 second, P3 third);
}
