/*
 * When IconCompatParcelizer receives a throwable, it resumes the stored continuation normally with
 * Unit and discards the cause, so the waiting coroutine continues instead of failing.
 */
package o;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

final class ResumeOnFailure extends zzbm {
    private final Continuation<Unit> continuation;

    public ResumeOnFailure(Continuation<? super Unit> continuation) {
        this.continuation = (Continuation<Unit>) continuation;
    }

    @Override
    public final void IconCompatParcelizer(Throwable cause) {
        Continuation<Unit> continuation = this.continuation;
        kotlin.Result.Companion companion = kotlin.Result.Companion;
        continuation.resumeWith(Unit.INSTANCE);
    }
}
