/*
 * Folds one result into an accumulated value and returns the new value.
 */
package o;

public interface Combiner<TInput, TResult> {
  TInput combine(TInput successes, TResult result);
}
