/*
 * Loads the channels of a carousel feed through a native call keyed by the CarouselData's feed id
 * and feed parameters, and passes the channel array and any error to a
 * ChannelsByGenreAsyncRequest.Callback. doInBackground fills the channels and error fields, and
 * onPostExecute hands both to onResult without looking at the status.
 */
package o;

import app.CarouselData;
import com.bt.tve.otg.Jni;
import com.google.gson.annotations.SerializedName;

public final class ChannelCarouselAsyncRequest extends TrackerEvent {
    private final ChannelsByGenreAsyncRequest.Callback callback;
    private final CarouselData connection;
    private Channel[] channels;
    private ConnectivityProvider error;

    /**
     * Shape of the feed reply: an entries array of channels, bound through its serialized name.
     */
    static class Response {
        @SerializedName("entries")
        private Channel[] entries;

        private Response() {
        }
    }

    public ChannelCarouselAsyncRequest(CarouselData connection, ChannelsByGenreAsyncRequest.Callback callback) {
        super("ChannelCarouselAsyncRequest");
        this.connection = connection;
        this.callback = callback;
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        Response response;
        Void[] voidParams = (Void[]) params;
        StringBuilder stringBuilder = new StringBuilder();
        getTracker();
        int bt_get_channels_data = Jni.bt_get_channels_data(this.connection.getFeedId(), this.connection.getFeedParams(), stringBuilder);
        Jni.logResponse(stringBuilder, "bt_get_channels_data");
        if (bt_get_channels_data == 0) {
            response = parseJson(stringBuilder, Response.class);
            // A zero status whose JSON parses to null yields a local error and null channels,
            // while the returned status stays 0.
            if (response == null) {
                this.error = ConnectivityProvider.create("O005", "Null channels for feed returned", this.connection.getFeedId(), null);
                this.channels = null;
            } else {
                this.channels = response.entries;
            }
        } else {
            // On a nonzero status channels stay null and the error comes from the body or, if none
            // parses, a local one.
            this.error = parseError(stringBuilder);
            if (this.error == null) {
                this.error = ConnectivityProvider.create("O004", "Channels returned no data and no error", this.connection.getFeedId(), null);
            }
        }
        return java.lang.Integer.valueOf(bt_get_channels_data);
    }

    @Override
    protected final void onPostExecute(Object result) {
        java.lang.Integer code = (java.lang.Integer) result;
        this.callback.onResult(this.channels, this.error);
    }
}
