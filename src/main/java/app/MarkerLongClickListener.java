/*
 * Passes a long press on a timeline marker view to the timeline, using the marker data stored in
 * the view's tag.
 */
package app;

import android.view.View;

import com.bt.tve.otg.R;

public final class MarkerLongClickListener implements View.OnLongClickListener {
    private ReplayTimeline timeline;

    public MarkerLongClickListener(ReplayTimeline timeline) {
        this.timeline = timeline;
    }

    @Override
    public final boolean onLongClick(View view) {
        ReplayTimeline replayTimeline = this.timeline;
        TimelineMarkerData markerData = (TimelineMarkerData) view.getTag(R.id.timeline_marker_data_tag);
        // A view with no marker data under that tag key returns false, so the long press is not
        // consumed.
        return markerData != null && replayTimeline.onMarkerLongClick(markerData);
    }
}
