/*
 * Callback taking a Throwable that copies a DeferredResult's outcome into a CallbackFutureAdapter
 * completer: null means success with the completed value, a CancellationException cancels, and
 * anything else fails the future.
 */
package o;

import kotlin.Unit;
import java.util.concurrent.CancellationException;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

final class DeferredFuturesCallback extends Lambda implements Function1 {
    final DeferredResult deferred;
    final CallbackFutureAdapter.Completer completer;

    DeferredFuturesCallback(CallbackFutureAdapter.Completer completer, DeferredResult deferred) {
        super(1);
        this.completer = completer;
        this.deferred = deferred;
    }

    @Override
    public final Object invoke(Object obj) {
        Throwable th = (Throwable) obj;
        if (th == null) {
            this.completer.set(this.deferred.getCompleted());
        } else if (th instanceof CancellationException) {
            this.completer.setCancelled();
        } else {
            CallbackFutureAdapter.Completer activeCompleter = this.completer;
            // The completer is marked as used before the failure is pushed, whether or not the
            // future accepts it.
            activeCompleter.attemptedSetting = true;
            CallbackFutureAdapter.SafeFuture future = activeCompleter.future;
            // The tag, future and cancellation future are cleared only when the future exists and
            // accepts the exception; a null future leaves the completer's references as they are.
            if (future != null && future.delegate.setException(th)) {
                activeCompleter.tag = null;
                activeCompleter.future = null;
                activeCompleter.cancellationFuture = null;
            }
        }
        return Unit.INSTANCE;
    }
}
