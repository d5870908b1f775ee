/*
 * Fetches items related to a query through a native call on a background thread and delivers them,
 * or a ConnectivityProvider error, to a Callback. doInBackground uses a pooled large StringBuilder
 * for the response. Every failure that has no parsed error is turned into code -1. onPostExecute
 * treats code 0 as success and any other code as an error.
 */
package o;

import o.ConnectivityProvider;

import com.bt.tve.otg.Jni;
import com.google.gson.annotations.SerializedName;

public final class MoreLikeThisAsyncTask extends TrackerEvent
{
    private final Callback callback;
    private final String query;
    private ConnectivityProvider error = null;
    private FeedItem[] items;
    
    @Override
    protected final Object doInBackground(final Object[] array) {
        final Void[] array2 = (Void[])array;
        final StringBuilderPool instance = StringBuilderPool.getInstance();
        final StringBuilderPool.BucketSize size = StringBuilderPool.BucketSize.LARGE;
        final StringBuilder s = instance.get(StringBuilderPool.BUCKET_SIZES[size.ordinal()]);
        com.bt.tv.common.reporting.Log.i(getLogTag(), new StringBuilder("Attempting MoreLikethis for ").append(this.query).toString());
        this.getTracker();
        int bt_vod_more_like_this = Jni.bt_vod_more_like_this(this.query, s);
        Jni.logResponse(s, "bt_vod_more_like_this");
        com.bt.tv.common.reporting.Log.v(getLogTag(), new StringBuilder("MoreLikethis returned code ").append(bt_vod_more_like_this).toString());
        // An empty response is an error whatever the native code; it is checked first, so a code 0
        // with no body still fails with O029.
        if (s == null || s.length() == 0) {
            this.error = ConnectivityProvider.create("O029", "Null JSON from bt_vod_more_like_this", this.query, null);
            bt_vod_more_like_this = -1;
        }
        else if (bt_vod_more_like_this == 0) {
            // The DiscoveryFeedItem entries are stored in the FeedItem array items; if the body
            // lacks entries, items stays null and onSuccess receives null.
            final ItemsResponse itemsResponse = this.parseJson(s, ItemsResponse.class);
            if (itemsResponse != null) {
                this.items = itemsResponse.entries;
            }
            else {
                this.error = ConnectivityProvider.create("O030", "Null DiscoveryFeedItem from bt_vod_more_like_this", this.query, null);
                bt_vod_more_like_this = -1;
            }
        }
        else if ((this.error = this.parseError(s)) == null) {
            this.error = ConnectivityProvider.create("O031", "Null ErrorResponse from bt_vod_more_like_this", s.toString(), null);
            bt_vod_more_like_this = -1;
        }
        // The buffer goes back to the pool only after its last read, including the toString copy
        // made for O031.
        instance.release(s);
        return bt_vod_more_like_this;
    }
    
    @Override
    protected final void onPostExecute(final Object o) {
        if (((java.lang.Integer)o).intValue() == 0) {
            this.callback.onSuccess(this.items);
        }
        else {
            this.callback.onError(this.error);
        }
    }
    
    public MoreLikeThisAsyncTask(final Callback callback, final String query) {
        super("MoreLikeThisAsyncTask");
        this.callback = callback;
        this.query = query;
    }
    
    public interface Callback
    {
        void onError(ConnectivityProvider p0);
        
        void onSuccess(FeedItem[] p0);
    }
    
    /**
     * JSON binding target: SerializedName maps the entries key, and the private constructor leaves
     * creation to reflective binding.
     */
    static class ItemsResponse
    {
        @SerializedName("entries")
        private DiscoveryFeedItem[] entries;
        
        private ItemsResponse() {}
    }
}
