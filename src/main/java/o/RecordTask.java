package o;

/** A record request under the name the guide's programme overlay (EpgOverlayDialogFragment) gives it. */
public final class RecordTask extends RecordRequest {
    public RecordTask(RecordableItem request, boolean retry, boolean silent, Callback callback) {
        super(request, retry, silent, callback);
    }
}
