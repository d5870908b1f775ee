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
        notifySessionSuspended.write companion = notifySessionSuspended.write;
        continuation.resumeWith(notifySessionSuspended.read(Unit.INSTANCE));
    }
}
