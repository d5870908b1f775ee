/*
 * A cancellable pending value, read by polling, by awaiting with a callback, or through its
 * channel.
 */
package o;

import java.util.concurrent.CancellationException;

public interface Deferred<E> {
    Object poll();

    Channel<E> getChannel();

    void cancel(CancellationException cancellationException);

    Object await(Callback<? super E> callback);
}
