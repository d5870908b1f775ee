/*
 * One-method callback that receives a single value of type T.
 */
package app;

public interface ValueCallback<T> {
    void onValue(T t);
}
