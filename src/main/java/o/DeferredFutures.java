/*
 * Turns a DeferredResult into a ResultFuture by passing a DeferredResolver, built with a
 * descriptive string, to CallbackFutureAdapter.getFuture.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class DeferredFutures {
    public static ResultFuture asListenableFuture(DeferredResult deferred) {
        Intrinsics.checkNotNullParameter(deferred, "");
        ResultFuture future = CallbackFutureAdapter.getFuture(new DeferredResolver(deferred,
                "Deferred.asListenableFuture"));
        Intrinsics.checkNotNullExpressionValue(future, "");
        return future;
    }
}
