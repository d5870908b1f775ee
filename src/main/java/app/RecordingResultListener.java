package app;

/**
 * Callback that puts the event back in the state it had before the recording request and resets
 * the dialog.
 */
public final class RecordingResultListener implements RequestExecutor.Callback {
    private RecordingDialog dialog;
    private RecordableEvent event;
    private Recording.Status previousState;

    public RecordingResultListener(RecordingDialog dialog, RecordableEvent event, Recording.Status previousState) {
        this.dialog = dialog;
        this.event = event;
        this.previousState = previousState;
    }

    // Restores the previous recording state and shows the options again.
    @Override // app.RequestExecutor.Callback
    public final void onResult(RequestResult result) {
        RecordingDialog dialog = this.dialog;
        RecordableEvent event = this.event;
        Recording.Status previousState = this.previousState;
        event.state = previousState;
        // 0 is View.VISIBLE and 8 is View.GONE, so both buttons return and the progress view
        // hides.
        dialog.singleButton.setVisibility(0);
        dialog.seriesButton.setVisibility(0);
        dialog.progressView.setVisibility(8);
        dialog.pendingRequest = null;
    }
}
