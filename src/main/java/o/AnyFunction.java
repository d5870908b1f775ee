package o;

/**
 * A function of any arity with result R.
 */
public interface AnyFunction<R> {
}
