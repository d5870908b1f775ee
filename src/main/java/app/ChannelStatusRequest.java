package app;

import com.bt.tv.common.reporting.Log;
import com.bt.tve.otg.Jni;

import o.ConnectivityProvider;
import o.ChannelEvent;
import o.TrackerEvent;

/**
 * Asks whether a live channel is still on air when its stream ends. The native call answers -2
 * with the channel's status when it is off air, as the playback request does; any other answer
 * completes, with the error when there is one.
 */
public final class ChannelStatusRequest extends TrackerEvent {
    private final String channelId;
    private final String caller;
    private final String correlationId;
    private final Callback callback;
    private ChannelEvent status;
    private ConnectivityProvider error;

    public interface Callback {
        void onOffline(ChannelEvent channelStatus);

        void onCompleted(ConnectivityProvider connectivityProvider);
    }

    public ChannelStatusRequest(String channelId, String caller, String correlationId, Callback callback) {
        super("ChannelStatusAsyncRequest");
        this.channelId = channelId;
        this.caller = caller;
        this.correlationId = correlationId;
        this.callback = callback;
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        StringBuilder response = new StringBuilder();
        Log.d(getLogTag(), "Channel status of " + this.channelId + " for " + this.caller);
        getTracker();
        int result = Jni.bttv_playback_get_showrunner_status(this.channelId, null, null, response);
        if (result == -2) {
            this.status = parseJson(response, ChannelEvent.class);
        } else if (result != 0) {
            this.error = parseError(response);
            if (this.error == null) {
                this.error = ConnectivityProvider.create("O034", "Null ErrorResponse from bttv_playback_get_showrunner_status", response.toString(), this.correlationId);
            }
        }
        return Integer.valueOf(result);
    }

    @Override
    protected final void onPostExecute(Object result) {
        if (this.status != null) {
            this.callback.onOffline(this.status);
        } else {
            this.callback.onCompleted(this.error);
        }
    }
}
