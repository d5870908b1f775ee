/*
 * Click handler for a favourite toggle: it reports an add or a remove to analytics from the
 * button's current isFavourite flag, then builds a tracker snapshot of that flag and the content's
 * id and tracking data.
 */
package app;

import o.AnalyticsEvent;
import o.HTTPTask;

import android.view.View;

import com.bt.tve.otg.reporting.Analytics;
import com.conviva.instrumentation.tracker.ViewInstrumentation;

public final class FavouriteClickListener implements View.OnClickListener {
    private IconButton target;
    private String name;
    private HTTPTask task;

    public FavouriteClickListener(IconButton target, final String name, final HTTPTask task)
    {
        this.target = target;this.name = name;this.task = task;
    }

    @Override
    public final void onClick(View view) {
        final IconButton state = target;
        final String name = this.name;
        final HTTPTask task = this.task;
        ViewInstrumentation.onClick(view);
        // A false isFavourite reports FAVOURITE_ADD and a true one reports FAVOURITE_REMOVE, both
        // with the same name, task and content tracking.
        if (!state.isFavourite) {
            Analytics.trackProgramme(AnalyticsEvent.FAVOURITE_ADD, name, task, state.content.getTracking(), state.content);
        } else {
            Analytics.trackProgramme(AnalyticsEvent.FAVOURITE_REMOVE, name, task, state.content.getTracking(), state.content);
        }
        // The snapshot takes the same isFavourite value as the analytics branch, with false as its
        // last argument, and is given the default executor.
        new o.TrackerStateSnapshot(state.isFavourite, state.content.getId(), state.content.getTracking(), false).setExecutor(o.TrackerEvent.ExecutorType.DEFAULT);
    }
}
