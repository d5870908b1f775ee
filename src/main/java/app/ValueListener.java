/*
 * A callback that receives one value of type T and returns nothing.
 */
package app;

public interface ValueListener<T> {
    void invoke(T t);
}
