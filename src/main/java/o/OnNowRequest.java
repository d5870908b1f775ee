/*
 * Runs the native now-and-next lookup for one channel, writes its JSON text into a buffer, and
 * parses that into entries. doInBackground fills the entries field that onPostExecute later reads,
 * and the listener gets those entries together with the caller's invoker string.
 */
package o;

import com.bt.tve.otg.Jni;
import com.google.gson.annotations.SerializedName;

/**
 * Loads what a channel shows now and next (bt_get_epg_nownext) and hands the entries, none on a
 * failure, to the channel.
 */
public final class OnNowRequest extends TrackerEvent {
    public interface Listener {
        void onOnNowResult(OnNowEntry[] entries, String invoker);
    }

    static final class Response {
        @SerializedName("entries")
        OnNowEntry[] entries;
    }

    private final int channelNumber;
    private final String invoker;
    private final Listener listener;
    /**
     * Starts as an empty array, so the listener gets a zero-length array rather than null when the
     * call fails or the JSON has no entries.
     */
    private OnNowEntry[] entries = new OnNowEntry[0];

    public OnNowRequest(int channelNumber, String invoker, Listener listener) {
        super("OnNowRequest");
        this.channelNumber = channelNumber;
        this.invoker = invoker;
        this.listener = listener;
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        StringBuilder out = new StringBuilder();
        getTracker();
        int result = Jni.bt_get_epg_nownext(this.channelNumber, out);
        // Only result 0 is parsed. Any other code leaves entries empty, but the code is still
        // returned.
        if (result == 0) {
            Response response = parseJson(out, Response.class);
            if (response != null && response.entries != null) {
                this.entries = response.entries;
            }
        }
        return java.lang.Integer.valueOf(result);
    }

    @Override
    protected final void onPostExecute(Object result) {
        // Runs whatever the result code was, so the listener can tell a failure only by the empty
        // array.
        this.listener.onOnNowResult(this.entries, this.invoker);
    }
}
