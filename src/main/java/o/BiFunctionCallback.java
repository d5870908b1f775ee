/*
 * A two-argument callback returning R, usable wherever a ResultFunction of R is accepted.
 */
package o;

import app.ResultFunction;

public interface BiFunctionCallback<P1, P2, R> extends ResultFunction<R> {
    R invoke(P1 p1, P2 p2);
}
