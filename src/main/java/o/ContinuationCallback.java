/*
 * Bridges a callback-style HTTP call into a suspended awaiter. A response resumes the awaiter with
 * the response, and a failure resumes it with a failure outcome. Invoking the object as a function
 * cancels the call. A failure reported after the call was cancelled is dropped, so this callback
 * does not resume the awaiter in that case.
 */
package o;

import java.io.IOException;
import kotlin.jvm.functions.Function1;

final class ContinuationCallback implements Function1, ResponseCallback {
    private final HttpCall call;
    private final Awaiter<HttpResponse> continuation;

    public ContinuationCallback(HttpCall httpCall, Awaiter<? super HttpResponse> awaiter) {
        this.call = httpCall;
        this.continuation = (Awaiter<HttpResponse>) awaiter;
    }

    /**
     * The argument is ignored; the only effect is cancelling the HTTP call, and Empty.INSTANCE is
     * always returned.
     */
    @Override
    public final Object invoke(Object obj) {
        try {
            this.call.cancel();
        } catch (Throwable th) {
            // failures while cancelling are ignored
        }
        return Empty.INSTANCE;
    }

    @Override
    public final void onResponse(HttpCall httpCall, HttpResponse v) {
        CancellableAwaiter<HttpResponse> awaiter = (CancellableAwaiter) this.continuation;
        awaiter.resumeWith(Outcome.of(v));
    }

    @Override
    public final void onFailure(HttpCall httpCall, IOException iOException) {
        if (!httpCall.isCanceled()) {
            CancellableAwaiter<HttpResponse> awaiter = (CancellableAwaiter) this.continuation;
            awaiter.resumeWith(Outcome.of(new Outcome.Failure(iOException)));
        }
    }
}
