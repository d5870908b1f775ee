package o;

import android.view.View;
import app.Programme;
import app.Recording;

/**
 * Callback that puts the event back in the state it had before the recording request and resets
 * the dialog.
 */
public final class RecordCallback implements RecordRequest.Callback {
    private LinearOverlayController dialog;
    private Programme event;
    private Recording.Status previousState;

    public RecordCallback(LinearOverlayController dialog, Programme event, Recording.Status previousState) {
        this.dialog = dialog;
        this.event = event;
        this.previousState = previousState;
    }

    // Restores the previous recording state and shows the options again.
    @Override // o.RecordRequest.Callback
    public final void call(RecordableItem result) {
        LinearOverlayController dialog = this.dialog;
        Programme event = this.event;
        Recording.Status previousState = this.previousState;
        event.mRecordingStatus = previousState;
        // 0 is View.VISIBLE and 8 is View.GONE, so both buttons return and the progress view
        // hides.
        dialog.recordButton.setVisibility(View.VISIBLE);
        dialog.recordingControls.setVisibility(View.VISIBLE);
        dialog.recordingIndicator.setVisibility(View.GONE);
        dialog.recordRequest = null;
    }
}
