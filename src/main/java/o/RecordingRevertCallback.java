package o;

import android.text.TextUtils;
import android.view.View;

import com.bt.tv.common.reporting.Log;

// Re-enables the record button and resets the recording UI once the request for the same item completes.
public final class RecordingRevertCallback implements RecordingActions.Callback {
    private View view;
    private RecordingDetailsScreen request;
    private RecordingItem previous;
    private boolean isSeries;

    public RecordingRevertCallback(RecordingDetailsScreen request, View view, RecordingItem previous, boolean isSeries) {
        this.request = request;
        this.view = view;
        this.previous = previous;
        this.isSeries = isSeries;
    }

    @Override
    public final void onComplete(RecordingItem result) {
        RecordingDetailsScreen screen = this.request;
        View button = this.view;
        RecordingItem pending = this.previous;
        boolean series = this.isSeries;

        // Re-enabling and clearing both statuses happens on every completion, even one for another
        // item.
        button.setEnabled(true);
        if (screen.primaryOption != null) {
            screen.primaryOption.status = RecordingState.Status.UNDEFINED;
        }

        if (screen.secondaryOption != null) {
            screen.secondaryOption.status = RecordingState.Status.UNDEFINED;
        }

        // The progress UI is reset only when a recording is pending and the completed id matches
        // it; TextUtils.equals also treats two null ids as equal.
        if (screen.pendingRecording != null && TextUtils.equals(result.getId(), pending.getId())) {
            screen.pendingRecording = null;
            if (series && screen.seriesProgress != null) {
                // 8 is View.GONE.
                screen.seriesProgress.setVisibility(8);
                screen.seriesRecordLabel.setText("Record series");
                screen.seriesRecordButton.setBackgroundResource(2131231544);
            } else if (!series && screen.episodeProgress != null) {
                screen.episodeProgress.setVisibility(8);
                screen.episodeRecordLabel.setText("Record episode");
                screen.episodeRecordButton.setBackgroundResource(2131231544);
            } else {
                Log.d(RecordingDetailsScreen.TAG, "Not reverting recording status as screen is abandoned");
            }
        }

    }
}
