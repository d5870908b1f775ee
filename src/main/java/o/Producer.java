/*
 * A function type that takes no arguments and returns an R.
 */
package o;

import app.FunctionType;

public interface Producer<R> extends FunctionType<R> {
    R invoke();
}
