package app;

import android.content.res.Resources;
import android.view.View;

/**
 * Handles the yes/no answer from the recording confirmation for a single or series recording.
 */
public final class RecordConfirmedHandler implements ResultHandler {
    private ProgrammeDetailsView detailsView;
    private boolean series;
    private View view;

    public RecordConfirmedHandler(ProgrammeDetailsView detailsView, boolean series, View view) {
        this.detailsView = detailsView;
        this.series = series;
        this.view = view;
    }

    // On confirmation, marks the single or series recording as requested; otherwise re-enables the view.
    @Override // app.ResultHandler
    public final Object invoke(Object obj) {
        ProgrammeDetailsView detailsView = this.detailsView;
        boolean series = this.series;
        View view = this.view;
        // obj must be a Boolean. A null value or another type throws here.
        if (((Boolean) obj).booleanValue()) {
            Resources resources = AppServices.get().getContext().getResources();
            int selectedIndex = RecordingOptions.INSTANCE.selectedIndex;
            // Labels are picked by Recording.Status ordinal, so reordering that enum changes
            // which label shows.
            String[] stringArray = resources.getStringArray(2130903049);
            if (series) {
                detailsView.seriesLabel.setText(stringArray[Recording.Status.REQUESTED_SERIES.ordinal()]);
                detailsView.seriesButton.setBackground(null);
                detailsView.seriesRequestedIcon.setVisibility(0);
                // 8 is View.GONE. After a series request the single option is hidden too.
                detailsView.singleButton.setVisibility(8);
            } else {
                detailsView.singleLabel.setText(stringArray[Recording.Status.REQUESTED_SINGLE.ordinal()]);
                detailsView.singleButton.setBackground(null);
                detailsView.singleRequestedIcon.setVisibility(0);
            }
            detailsView.progressView.setVisibility(8);
            RecordableProgramme programme = detailsView.programme;
            // The programme wins over the event. If both are null, only the labels change and no
            // recording is requested.
            if (programme != null) {
                programme.state = series ? Recording.Status.REQUESTED_SERIES : Recording.Status.REQUESTED_SINGLE;
                detailsView.requestRecording(detailsView.programme, series, view);
            } else {
                RecordableEvent event = detailsView.event;
                if (event != null) {
                    event.state = series ? Recording.Status.REQUESTED_SERIES : Recording.Status.REQUESTED_SINGLE;
                    detailsView.requestRecording(detailsView.event, series, view);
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
