/*
 * Callback that receives either the computed value or the failure that prevented it.
 */
package o;

public interface SmsRetrieverClient<V> {
    void onFailure(Throwable cause);

    void onSuccess(V v);
}
