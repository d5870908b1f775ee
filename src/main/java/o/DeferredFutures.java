package o;

public final class DeferredFutures {
    public static ResultFuture asListenableFuture(DeferredResult deferred) {
        NullChecks.checkParameter(deferred, "");
        // Wraps the deferred result in a future built through CallbackFutureAdapter.
        ResultFuture future = CallbackFutureAdapter.getFuture(new DeferredResolver(deferred,
                "Deferred.asListenableFuture"));
        NullChecks.checkValue(future, "");
        return future;
    }
}
