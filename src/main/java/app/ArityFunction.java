/*
 * Extends BaseFunction with a getter that reports the function's arity as an int.
 */
package app;

public interface ArityFunction<R> extends BaseFunction<R> {

  int getArity();

}
