/*
 * Reports a stopped playback position through the native bt_stop_playback call. When a successful,
 * non-empty reply parses into a PlaybackResponse, it stamps the position on it, saves it and
 * notifies listeners of the change.
 */
package o;

public final class TrackerWebViewInterface extends TrackerEvent {
    private final int positionSeconds;
    private PlaybackResponse response;

    @Override
    protected final Object doInBackground(Object[] params) {
        Void[] voidParams = (Void[]) params;
        StringBuilder responseBuilder = new StringBuilder();
        com.bt.tv.common.reporting.Log.d(getLogTag(), "Setting stopped playback position as " + this.positionSeconds + " seconds");
        getTracker();
        int status = com.bt.tve.otg.Jni.bt_stop_playback(this.positionSeconds, responseBuilder);
        if (status != 0) {
            if (parseError(responseBuilder) == null) {
                ConnectivityProvider.create("O032", "StopPlaybackAsyncRequest returned null error response", responseBuilder.toString(), null);
            }
        } else if (responseBuilder.length() > 0) {
            this.response = parseJson(responseBuilder, PlaybackResponse.class);
        }
        return java.lang.Integer.valueOf(status);
    }

    @Override
    protected final void onPostExecute(Object result) {
        java.lang.Integer status = (java.lang.Integer) result;
        // response stays null on a non-zero code, an empty reply or a null result from parseJson,
        // so nothing is saved in those cases.
        if (this.response != null) {
            this.response.elapsedWatchTime = this.positionSeconds;
            PlaybackStateStore.save(this.response);
            PlaybackStateNotifier.notifyChanged();
        }
    }

    public TrackerWebViewInterface(long positionMs) {
        super("StopPlaybackAsyncRequest");
        // Integer division truncates to whole seconds, e.g. 90999 ms becomes 90.
        this.positionSeconds = (int) (positionMs / 1000);
    }
}
