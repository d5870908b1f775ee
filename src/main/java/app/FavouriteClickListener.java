package app;

import android.view.View;

import com.conviva.instrumentation.tracker.ViewInstrumentation;

public final class FavouriteClickListener implements View.OnClickListener {
    private FavouriteState target;
    private String name;
    private TrackingContext task;

    public FavouriteClickListener(FavouriteState target, final String str, final TrackingContext task)
    {
        this.target = target;this.name = str;this.task = task;
    }

    @Override
    public final void onClick(View view) {
        final FavouriteState state = target;
        final String name = this.name;
        final TrackingContext task = this.task;
        ViewInstrumentation.onClick(view);
        // The event reflects the state before the tap: not yet a favourite sends FAVOURITE_ADD.
        // This listener passes isFavourite to the update unchanged and never flips it.
        if (!state.isFavourite) {
            AnalyticsReporter.trackAssetEvent(AnalyticsAction.FAVOURITE_ADD, state.asset, name, task);
        } else {
            AnalyticsReporter.trackAssetEvent(AnalyticsAction.FAVOURITE_REMOVE, state.asset, name, task);
        }
        new FavouriteUpdate(state.isFavourite, state.asset.getId(), state.asset.getTracking(), false).execute(UpdateRequest.Priority.DEFAULT);
    }
}
