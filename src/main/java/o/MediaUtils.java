/*
 * Declares nothing itself; it extends Function of R and adds ten more type parameters.
 */
package o;

public interface MediaUtils<T1, T2, T3, T4, T5, T6, T7, T8, T9, T10, R> extends Function<R>
{
}
