package o;

import android.view.View;

import app.Programme;
import app.Recording;

/**
 * The live overlay's recording of the programme on now has failed: the programme's status goes
 * back to what it was, and the record button comes back.
 */
public final class RecordCallback implements YVRecordAsyncRequest.Callback {
    private final LinearOverlayController controller;
    private final Programme entry;
    private final Recording.Status oldStatus;

    public RecordCallback(LinearOverlayController controller, Programme entry, Recording.Status oldStatus) {
        this.controller = controller;
        this.entry = entry;
        this.oldStatus = oldStatus;
    }

    @Override
    public void call(RecordableItem candidate) {
        entry.mRecordingStatus = oldStatus;
        controller.recordRequest = null;
        controller.recordingIndicator.setVisibility(View.GONE);
        controller.recordButton.setVisibility(View.VISIBLE);
    }
}
