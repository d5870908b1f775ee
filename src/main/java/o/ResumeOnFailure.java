package o;

final class ResumeOnFailure extends zzbm {
    private final getWidthInPixels<startSession> continuation;

    public ResumeOnFailure(getWidthInPixels<? super startSession> continuation) {
        this.continuation = (getWidthInPixels<startSession>) continuation;
    }

    @Override
    public final void IconCompatParcelizer(Throwable cause) {
        getWidthInPixels<startSession> continuation = this.continuation;
        notifySessionSuspended.write companion = notifySessionSuspended.write;
        continuation.resumeWith(notifySessionSuspended.read(startSession.IconCompatParcelizer));
    }
}
