/*
 * Receives either a result of type R or an error of type E.
 */
package app;

public interface ResultCallback<R, E> {
   void onResult(R result);

   void onError(E error);
}
