/*
 * Sends a concurrency heartbeat for a channel through the native layer and reports either the next
 * heartbeat interval or an error. doInBackground sets exactly one of two fields:
 * concurrencyInterval on success, or error on failure. onPostExecute then chooses the callback
 * from the return code and that error field. The Callback's default onSuccess forwards to
 * onNextHeartbeat, so implementers need only override onNextHeartbeat unless success needs
 * separate handling.
 */
package o;

import o.ConnectivityProvider;

import com.bt.tv.common.reporting.Log;
import com.bt.tve.otg.Jni;
import com.google.gson.annotations.SerializedName;

public  final class ConcurrencyHeartbeatRequest extends TrackerAsyncTaskBase<Void, Void, Integer> {
    public interface Callback {
        void onError(ConnectivityProvider error);

        void onNextHeartbeat(int i);

        default void onSuccess(int i) {
            onNextHeartbeat(i);
        }
    }

    /**
     * Gson target for the heartbeat reply; the private no-arg constructor sets -1, so a reply
     * without "concurrencyInterval" yields -1 rather than 0.
     */
    static class Response {
        @SerializedName("concurrencyInterval")
        int concurrencyInterval;

        private Response() {
            this.concurrencyInterval = -1;
        }
    }

    private final Callback callback;
    private final int channelId;
    private int concurrencyInterval;
    private ConnectivityProvider error;

    public ConcurrencyHeartbeatRequest(int channelId, Callback callback) {
        super("ConcurrencyHeartbeatAsyncTask");
        this.channelId = channelId;
        this.callback = callback;
    }

    protected Integer doInBackground(Void... voids) {
        StringBuilder responseDataBuilder = new StringBuilder();
        Log.d(getLogTag(), "sending heartbeat at player time " + this.channelId);
        getTracker();
        int returnCode = Jni.bt_send_play_heartbeat(this.channelId, responseDataBuilder);
        Log.d(getLogTag(), "response: " + responseDataBuilder);
        // Parses before checking the return code, so success needs both a 0 code and a parsable
        // body.
        Response response = parseJson(responseDataBuilder, Response.class);
        if (returnCode == 0 && response != null) {
            this.concurrencyInterval = response.concurrencyInterval;
        } else {
            this.error = parseError(responseDataBuilder);
            if (this.error == null) {
                // Fallback error code M001 when the response text cannot be read as an error,
                // keeping the raw text for diagnosis.
                this.error = ConnectivityProvider.create("M001", "Heartbeat returned error", responseDataBuilder.toString(), null);
            }
        }
        return Integer.valueOf(returnCode);
    }

    protected void onPostExecute(Integer returnCode) {
        // Checking error as well as the code sends a 0-code reply with an unparsable body to
        // onError.
        if (returnCode.intValue() == 0 && this.error == null) {
            this.callback.onSuccess(this.concurrencyInterval);
        } else {
            this.callback.onError(this.error);
        }
    }
}
