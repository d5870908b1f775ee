/*
 * Reacts to a finished record request by undoing the in-progress recording state on an EPG overlay
 * screen. The constructor captures the screen, the pressed button, the item the request was for
 * and whether it was a series request. call then resets the screen's status fields and restores
 * the matching series or episode controls.
 */
package o;

import android.text.TextUtils;
import android.view.View;

import com.bt.tv.common.reporting.Log;

import app.Recording;
import com.bt.tve.otg.R;

// Re-enables the record button and resets the recording UI once the request for the same item completes.
public final class RecordingRevertCallback implements RecordRequest.Callback {
    private View view;
    private EpgOverlayDialogFragment request;
    private RecordableItem previous;
    private boolean isSeries;

    public RecordingRevertCallback(EpgOverlayDialogFragment request, View view, RecordableItem previous, boolean isSeries) {
        this.request = request;
        this.view = view;
        this.previous = previous;
        this.isSeries = isSeries;
    }

    @Override
    public final void call(RecordableItem result) {
        EpgOverlayDialogFragment screen = this.request;
        View button = this.view;
        RecordableItem pending = this.previous;
        boolean series = this.isSeries;

        // The button is re-enabled and both statuses reset to UNDEFINED whichever item completed,
        // before the id check below.
        button.setEnabled(true);
        if (screen.overlayProgramme != null) {
            screen.overlayProgramme.mRecordingStatus = Recording.Status.UNDEFINED;
        }

        if (screen.epgSearchItem != null) {
            screen.epgSearchItem.mRecordingStatus = Recording.Status.UNDEFINED;
        }

        // Only acts while a record task is still set and the completed item's id matches the
        // captured one, so a result for another item leaves the controls alone; nulling recordTask
        // marks the request as handled.
        if (screen.recordTask != null && TextUtils.equals(result.getId(), pending.getId())) {
            screen.recordTask = null;
            if (series && screen.recordSeriesIcon != null) {
                screen.recordSeriesIcon.setVisibility(View.GONE);
                screen.recordSeriesLabel.setText("Record series");
                screen.recordSeriesButton.setBackgroundResource(R.drawable.record_button_background);
            } else if (!series && screen.recordOnceIcon != null) {
                screen.recordOnceIcon.setVisibility(View.GONE);
                screen.recordOnceLabel.setText("Record episode");
                screen.recordOnceButton.setBackgroundResource(R.drawable.record_button_background);
            } else {
                Log.d(EpgOverlayDialogFragment.LOG_TAG, "Not reverting recording status as screen is abandoned");
            }
        }

    }
}
