package o;

import android.content.res.Resources;
import android.view.View;

import com.bt.tve.otg.R;
import com.bt.tve.otg.TVEApplication;

import app.Broadcast;
import app.Programme;
import app.Recording;

import kotlin.jvm.functions.Function1;

/**
 * Handles the yes/no answer from the recording confirmation for a single or series recording.
 */
public final class RecordConfirmListener implements Function1 {
    private EpgOverlayDialogFragment detailsView;
    private boolean series;
    private View view;

    RecordConfirmListener(EpgOverlayDialogFragment detailsView, boolean series, View view) {
        this.detailsView = detailsView;
        this.series = series;
        this.view = view;
    }

    // On confirmation, marks the single or series recording as requested; otherwise re-enables the view.
    @Override
    public final Object invoke(Object confirmed) {
        EpgOverlayDialogFragment detailsView = this.detailsView;
        boolean series = this.series;
        View view = this.view;
        // confirmed must be a Boolean. A null value or another type throws here.
        if (((Boolean) confirmed).booleanValue()) {
            Resources resources = TVEApplication.getInstance().getCurrentContext().getResources();
            // Labels are picked by Recording.Status ordinal, so reordering that enum changes
            // which label shows.
            String[] stringArray = resources.getStringArray(R.array.recording_statuses);
            if (series) {
                detailsView.recordSeriesLabel.setText(stringArray[Recording.Status.REQUESTED_SERIES.ordinal()]);
                detailsView.recordSeriesButton.setBackground(null);
                detailsView.recordSeriesIcon.setVisibility(View.VISIBLE);
                // 8 is View.GONE. After a series request the single option is hidden too.
                detailsView.recordOnceButton.setVisibility(View.GONE);
            } else {
                detailsView.recordOnceLabel.setText(stringArray[Recording.Status.REQUESTED_SINGLE.ordinal()]);
                detailsView.recordOnceButton.setBackground(null);
                detailsView.recordOnceIcon.setVisibility(View.VISIBLE);
            }
            detailsView.loadingView.setVisibility(View.GONE);
            Programme programme = detailsView.overlayProgramme;
            // The programme wins over the event. If both are null, only the labels change and no
            // recording is requested.
            if (programme != null) {
                programme.mRecordingStatus = series ? Recording.Status.REQUESTED_SERIES : Recording.Status.REQUESTED_SINGLE;
                detailsView.startRecordingTask(detailsView.overlayProgramme, series, view);
            } else {
                Broadcast event = detailsView.epgSearchItem;
                if (event != null) {
                    event.mRecordingStatus = series ? Recording.Status.REQUESTED_SERIES : Recording.Status.REQUESTED_SINGLE;
                    detailsView.startRecordingTask(detailsView.epgSearchItem, series, view);
                }
            }
        } else {
            // On decline nothing else changes. The view is only enabled again so it can be tapped
            // once more.
            view.setEnabled(true);
        }
        return null;
    }
}
