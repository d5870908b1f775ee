/*
 * Requests playback authorization through a native call for a linear channel, a VOD item or an
 * offline download, then reports the outcome to a Callback. doInBackground picks the native call
 * by request type and has it write its response into a StringBuilder. It then stores at most one
 * result in a field: a PlaybackInfo on code 0, a ChannelEvent on code -2, or a
 * ConnectivityProvider error otherwise. onPostExecute reads those fields in that order. If a
 * cancel is requested while the native call runs, the task issues a stop-playback call instead and
 * stores nothing. Cancelling must go through endSession, because softCancel itself throws.
 */
package o;

import analytics.ConvivaDelegate;
import com.bt.tve.otg.Jni;

public final class AuthorizationTask extends TrackerEvent
{
    /**
     * The request being authorized; its requestType picks the native call, and its content
     * supplies the ids and watched time used below.
     */
    public final PlaybackRequest request;
    /**
     * The session passed to the onConnected and onError callbacks; endSession either fails it or
     * ends it.
     */
    private final ConvivaDelegate subject;
    private final Callback callback;
    /**
     * Result fields written by doInBackground and read in onPostExecute, which checks connection
     * first, then streamResponse, then falls back to error.
     */
    private PlaybackInfo connection;
    private ConnectivityProvider error;
    private ChannelEvent streamResponse;
    
    @Override
    protected final Object doInBackground(final Object[] array) {
        final Void[] array2 = (Void[])array;
        // A task already cancelled before it starts makes no native call and returns 0;
        // onPostExecute then ignores the result as well.
        if (this.isSoftCancelledIgnored("doInBackground")) {
            return 0;
        }
        // Response buffer each native call writes its payload into; the stop call made on
        // cancellation reuses it.
        final StringBuilder sb = new StringBuilder();
        int bt_playback_linear = 0;
        switch (this.request.requestType()) {
            case LINEAR: {
                // LINEAR requests must carry a Channel as content, otherwise this cast throws
                // ClassCastException.
                final Channel channelContent = (Channel)this.request.content;
                com.bt.tv.common.reporting.Log.v(this.getLogTag(), new StringBuilder("Requesting playback of channel ").append(channelContent.getId()).toString());
                bt_playback_linear = Jni.bt_playback_linear(channelContent.getId(), sb);
                break;
            }
            case VOD: {
                // Wraps the request to get the product, trailer, asset, runtime and watched-time
                // values that bt_playback_vod takes as separate arguments.
                final app.PlaybackRequest okHttp3Instrumentation = new app.PlaybackRequest(this.request);
                com.bt.tv.common.reporting.Log.d(this.getLogTag(), new StringBuilder("Requesting playback of VOD ").append(okHttp3Instrumentation.productId).toString());
                this.getTracker();
                final int bt_playback_vod = Jni.bt_playback_vod(okHttp3Instrumentation.productId, okHttp3Instrumentation.playTrailer, okHttp3Instrumentation.assetGuid, okHttp3Instrumentation.assetType, okHttp3Instrumentation.totalRuntime, okHttp3Instrumentation.watchedTimeSec, okHttp3Instrumentation.groupItemGuid, okHttp3Instrumentation.seasonGuid, sb);
                Jni.logResponse(sb, "bt_playback_vod");
                bt_playback_linear = bt_playback_vod;
                break;
            }
            case OFFLINE: {
                this.getTracker();
                bt_playback_linear = Jni.bttv_download_play_request(this.request.content.getId(), sb);
                break;
            }
            default: {
                throw new IllegalArgumentException("Unknown playback request type: " + this.request.requestType());
            }
        }
        // Cancellation is checked again after the blocking native call; a cancel that arrived
        // while it ran is answered with bt_stop_playback, and the response is not parsed.
        if (this.isCancelRequested()) {
            com.bt.tv.common.reporting.Log.d(this.getLogTag(), new StringBuilder("Thread was interrupted for ").append(this.request).toString());
            int n = 0;
            switch (this.request.requestType()) {
                case LINEAR: {
                    // For linear playback the stop position is the current time in whole seconds;
                    // for example, 1234567 ms gives 1234.
                    n = (int)(System.currentTimeMillis() / 1000L);
                    break;
                }
                case VOD:
                case OFFLINE: {
                    // VOD and OFFLINE content must be Downloadable, and its watched seconds become
                    // the stop position.
                    n = ((Downloadable) this.request.content).getWatchedTimeSec();
                    break;
                }
                default: {
                    break;
                }
            }
            com.bt.tv.common.reporting.Log.d(this.getLogTag(), new StringBuilder("Calling stop playback (due to interruption) at ").append(n).toString());
            this.getTracker();
            // Returns the stop call's code without setting any result field; onPostExecute checks
            // the same cancel flag before calling back.
            return Jni.bt_stop_playback(n, sb);
        }
        com.bt.tv.common.reporting.Log.v(this.getLogTag(), new StringBuilder("Thread wasn't interrupted for ").append(this.request).toString());
        // Marked only after the last cancel check, so from here on the response is always parsed
        // and reported.
        this.markTooLateToCancel();
        // Code 0 is success: the PlaybackInfo is parsed and linked back to this request through
        // its session field, and an unparseable body becomes error O013.
        if (bt_playback_linear == 0) {
            this.connection = this.parseJson(sb, PlaybackInfo.class);
            if (this.connection != null) {
                this.connection.session = this.request;
            }
            else {
                this.error = ConnectivityProvider.create("O013", "Null playbackauth returned", sb.toString(), null);
            }
        }
        else if (bt_playback_linear == -2) {
            // Code -2 carries a ChannelEvent instead of playback info, and onPostExecute passes it
            // to onStreamResult.
            this.streamResponse = this.parseJson(sb, ChannelEvent.class);
        }
        else if ((this.error = this.parseError(sb)) == null) {
            this.error = ConnectivityProvider.create("O014", "PlaybackAuth returned null error response", sb.toString(), null);
        }
        // Runs on every uncancelled path; error is null here on success and on the -2 path.
        this.reportOutcome(this.error, this.request.content);
        return bt_playback_linear;
    }
    
    @Override
    protected final void onPostExecute(final Object o) {
        final java.lang.Integer n = (java.lang.Integer)o;
        if (this.isSoftCancelledIgnored("onPostExecute")) {
            com.bt.tv.common.reporting.Log.v(this.getLogTag(), new StringBuilder("PlaybackAsyncRequest end for ").append(this.request).toString());
            return;
        }
        // Exactly one callback runs for each uncancelled task; onError also receives the request
        // and subject for context.
        if (this.connection != null) {
            this.callback.onConnected(this.connection, this.subject);
        }
        else if (this.streamResponse != null) {
            this.callback.onStreamResult(this.streamResponse);
        }
        else {
            this.callback.onError(this.error, this.request, this.subject);
        }
        com.bt.tv.common.reporting.Log.v(this.getLogTag(), new StringBuilder("PlaybackAsyncRequest end for ").append(this.request).toString());
    }
    
    public AuthorizationTask(final PlaybackRequest request, final ConvivaDelegate subject, final Callback callback) {
        super("PlaybackAsyncRequest");
        this.request = request;
        this.subject = subject;
        this.callback = callback;
        com.bt.tv.common.reporting.Log.i(this.getLogTag(), request.toString());
    }
    
    /**
     * A non-null error fails the subject session through ErrorMapper, while null ends it as a user
     * switch; only after that is the base soft cancel applied.
     */
    public final void endSession(final ConnectivityProvider connectivityProvider) {
        if (connectivityProvider != null) {
            com.bt.tv.common.reporting.Log.d(this.getLogTag(), "Ending Conviva session due to error");
            this.subject.reportFatalError(app.ErrorMapper.toConvivaError(connectivityProvider));
        }
        else {
            com.bt.tv.common.reporting.Log.d(this.getLogTag(), "Ending Conviva session due to user switch");
            this.subject.end();
        }
        super.softCancel();
    }
    
    @Override
    public final boolean softCancel() {
        throw new UnsupportedOperationException("Don't call directly - provide reasonForCancel");
    }
    
    /** The request's outcome on its error response: the content's image (applyTrackerState) */
    private void reportOutcome(final ConnectivityProvider connectivityProvider, final model.ContentItem contentItem) {
        applyTrackerState(connectivityProvider, contentItem);
    }
    
    /**
     * Returns true and logs the skipped step when a cancel was requested; it guards the start of
     * both doInBackground and onPostExecute.
     */
    private boolean isSoftCancelledIgnored(final String step) {
        if (this.isCancelRequested()) {
            com.bt.tv.common.reporting.Log.d(this.getLogTag(), new StringBuilder("Ignoring ").append(step).append(" as task is softCancelled for ").append(this.request).toString());
            return true;
        }
        return false;
    }
    
    public interface Callback
    {
        void onConnected(PlaybackInfo p0, ConvivaDelegate p1);
        
        void onError(ConnectivityProvider p0, PlaybackRequest p1, ConvivaDelegate p2);
        
        void onStreamResult(ChannelEvent p0);
    }
}
