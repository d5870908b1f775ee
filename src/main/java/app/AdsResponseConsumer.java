/*
 * Handles a finished ads request. It counts the request on the activity and runs a completion task
 * now if the request's executor has terminated, or stores it on the request data to run later. It
 * then posts a UI update and hands the request data to the activity's ads loader with a callback
 * built around onAdsLoaded.
 */
package app;

import o.ObjectCallback;

public final class AdsResponseConsumer implements ObjectCallback {
    private AdsActivity activity;

    @Override
    public final void invoke(Object result) {
        AdsActivity activity = this.activity;
        // The result is cast without a check, so a value of any other type throws
        // ClassCastException here.
        RequestData data = (RequestData) result;
        activity.requestCount++;
        Runnable requestCompleted = new RequestCompletedTask(activity);
        // Run at once if the request's executor is already done, otherwise defer until it terminates
        if (data.executor.isTerminated()) {
            requestCompleted.run();
        } else {
            data.terminationCallback = requestCompleted;
        }
        activity.runOnUiThread(new AdsUiUpdateTask(activity));
        Runnable onAdsLoaded = () -> AdsActivity.onAdsLoaded(activity);
        AdsLoader loader = activity.adsLoader;
        activity.getIntent().getExtras();
        AdsActivity.State state = activity.state;
        loader.load(data, new AdsLoadCallback(activity, onAdsLoaded));
    }

    public AdsResponseConsumer(AdsActivity activity) {
        this.activity = activity;
    }
}
