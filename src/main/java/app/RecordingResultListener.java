package app;

import o.EpgOverlayDialogFragment;
import o.RecordableItem;
import o.YVRecordAsyncRequest;

/**
 * Callback that puts the event back in the state it had before the recording request and resets
 * the dialog.
 */
public final class RecordingResultListener implements YVRecordAsyncRequest.Callback {
    private EpgOverlayDialogFragment dialog;
    private Broadcast event;
    private Recording.Status previousState;

    public RecordingResultListener(EpgOverlayDialogFragment dialog, Broadcast event, Recording.Status previousState) {
        this.dialog = dialog;
        this.event = event;
        this.previousState = previousState;
    }

    // Restores the previous recording state and shows the options again.
    @Override // o.YVRecordAsyncRequest.Callback
    public final void call(RecordableItem result) {
        EpgOverlayDialogFragment dialog = this.dialog;
        Broadcast event = this.event;
        Recording.Status previousState = this.previousState;
        event.mRecordingStatus = previousState;
        // 0 is View.VISIBLE and 8 is View.GONE, so both buttons return and the progress view
        // hides.
        dialog.recordOnceButton.setVisibility(0);
        dialog.recordSeriesButton.setVisibility(0);
        dialog.loadingView.setVisibility(8);
        dialog.recordTask = null;
    }
}
