/*
 * Marker type for a function of five arguments returning R; it adds no methods to TypedFunction.
 */
package app;

public interface FiveArgFunction<P1, P2, P3, P4, P5, R> extends TypedFunction<R>
{
}
