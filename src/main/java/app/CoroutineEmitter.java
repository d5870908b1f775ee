/*
 * Suspends a coroutine on an HTTP call that is enqueued through Firebase Performance's OkHttp
 * wrapper. One handler object serves as both the response callback and the cancellation hook.
 */
package app;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class CoroutineEmitter {
    // Enqueues the call and suspends until its callback resumes the continuation.
    public static final Object awaitCall(Call call, Continuation<? super Response> continuation) {
        SafeContinuation safeContinuation = new SafeContinuation<>(IntrinsicsJvm.intercepted(continuation), 1);
        safeContinuation.initialize();
        CancellableContinuation cancellable = (CancellableContinuation) safeContinuation;
        CallbackHandler handler = new CallbackHandler(call, cancellable);
        FirebasePerfOkHttpClient.enqueue(call, (HttpCallback) handler);
        cancellable.invokeOnCancellation((CompletionHandler) handler);
        Object result = safeContinuation.getResult();
        // COROUTINE_SUSPENDED means no callback has resumed the continuation yet, and only in that
        // case is the debug probe told of the suspension.
        if (result == IntrinsicsKt.COROUTINE_SUSPENDED) {
            DebugProbes.probeCoroutineSuspended(continuation, "");
        }
        return result;
    }
}
