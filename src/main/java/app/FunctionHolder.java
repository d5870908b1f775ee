/*
 * Lets a caller obtain a BaseFunction whose result type is unspecified.
 */
package app;

public interface FunctionHolder {

  BaseFunction<?> getFuture();

}
