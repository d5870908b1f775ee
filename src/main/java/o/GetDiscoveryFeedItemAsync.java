/*
 * Looks up one discovery feed item by GUID, feed id and locale through the native layer.
 * doInBackground sets either item or error, but not both, and checks its conditions in a fixed
 * order. onPostExecute calls the base implementation and then passes both fields to the callback.
 * A consumer should treat a non-null error as failure, since item stays null in every error
 * branch.
 */
package o;

import o.ConnectivityProvider;

import com.bt.tv.common.reporting.Log;
import com.bt.tve.otg.Jni;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public  final class GetDiscoveryFeedItemAsync extends TrackerAsyncTaskBase<Void, Void, Integer> {
    public interface Callback {
        void onResult(DiscoveryFeedItem item, ConnectivityProvider error);
    }

    /**
     * Gson target; the reply wraps items in an "entries" list even though a single item is
     * expected.
     */
    static class Response {
        @SerializedName("entries")
        List<DiscoveryFeedItem> entries;

        private Response() {
        }
    }

    private static String TAG = "GetDiscoveryFeedItemAsync";
    private Callback callback;
    private ConnectivityProvider error;
    private String feedId;
    private String guid;
    private DiscoveryFeedItem item;
    private String locale;

    public GetDiscoveryFeedItemAsync(String guid, String feedId, String locale, Callback callback) {
        super(TAG);
        this.guid = guid;
        this.feedId = feedId;
        this.locale = locale;
        this.callback = callback;
    }

    protected Integer doInBackground(Void... voids) {
        StringBuilder responseDataBuilder = new StringBuilder();
        getTracker();
        int returnCode = Jni.bt_get_discovery_feed_item_by_guid(this.guid, this.feedId, this.locale, responseDataBuilder);
        // Checked before the return code, so an empty body gives O021 and -1 even when the native
        // code was 0.
        if (responseDataBuilder.length() == 0) {
            this.error = ConnectivityProvider.create("O021", "Null JSON response for get_discovery_feed_item", null, null);
            return Integer.valueOf(-1);
        } else if (returnCode != 0) {
            this.error = parseError(responseDataBuilder);
            // Fallback error O023 when the body cannot be read as an error response, keeping the
            // raw text.
            if (this.error == null) {
                this.error = ConnectivityProvider.create("O023", "Null ErrorResponse from get_discovery_feed_item", responseDataBuilder.toString(), null);
            }
            return Integer.valueOf(returnCode);
        } else {
            Response response = parseJson(responseDataBuilder, Response.class);
            // A 0 code with an unparsable body, a missing list or an empty list all end here with
            // -1.
            if (response == null || response.entries == null || response.entries.size() == 0) {
                this.error = ConnectivityProvider.create("", "Error parsing json response for get_discovery_feed_item", null, null);
                return Integer.valueOf(-1);
            }
            // For example, if three entries come back, this logs once and the item at index 0 is
            // used.
            if (response.entries.size() > 1) {
                Log.e(TAG, "More than one item returned for GUID " + this.guid + ". returning the first item");
            }
            this.item = response.entries.get(0);
            // The success path returns null rather than an Integer, so onPostExecute and the base
            // class receive null here.
            return null;
        }
    }

    protected void onPostExecute(Integer returnCode) {
        super.onPostExecute(returnCode);
        this.callback.onResult(this.item, this.error);
    }
}
