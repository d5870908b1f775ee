/*
 * Loads one page of a discovery feed through a native call on a background thread and hands either
 * the parsed DiscoveryFeed or a ConnectivityProvider error to a Callback. doInBackground borrows a
 * large StringBuilder from the shared pool for the response and stores the outcome in feedResult
 * or errorResult. It returns the buffer to the pool before returning the status. onPostExecute
 * then chooses the callback by whether feedResult is set.
 */
package o;

import com.bt.tve.otg.Jni;

public final class FeedRequestTask extends TrackerEvent
{
    private final String url;
    private final String feedId;
    private final int offset;
    private final int limit;
    private final int mode;
    private final boolean filter;
    private final String query;
    private final boolean flag;
    private final Callback listener;
    /**
     * Outcome fields: a non-null feedResult means success, otherwise errorResult holds the error.
     */
    private DiscoveryFeed feedResult = null;
    private ConnectivityProvider errorResult = null;
    
    @Override
    protected final Object doInBackground(final Object[] array) {
        final Void[] array2 = (Void[])array;
        final StringBuilderPool instance = StringBuilderPool.getInstance();
        final StringBuilderPool.BucketSize size = StringBuilderPool.BucketSize.LARGE;
        // Pooled buffer: it must be released once, after its last read, including the toString
        // copies stored in errors.
        final StringBuilder response = instance.get(StringBuilderPool.BUCKET_SIZES[size.ordinal()]);
        com.bt.tv.common.reporting.Log.v(this.getLogTag(), new StringBuilder("Loading data for ").append(this.feedId).append(" from ").append(this.offset).append(" to ").append(this.limit).toString());
        this.getTracker();
        final int status = Jni.bt_vod_get_discovery_feed(this.url, this.feedId, this.offset, this.limit, this.mode, this.filter, this.query, this.flag, response);
        Jni.logResponse(response, "bt_vod_get_discovery_feed");
        // Status 0 with an unparseable body becomes error O028; a nonzero status is parsed as an
        // error body, with O003 used when that yields nothing.
        if (status == 0) {
            if ((this.feedResult = this.parseJson(response, DiscoveryFeed.class)) == null) {
                this.errorResult = ConnectivityProvider.create("O028", "Null feedByUrl returned", response.toString(), null);
                this.feedResult = null;
            } else if (this.feedResult.mEntries == null) {
                // A page without entries is an empty page
                this.feedResult.mEntries = new DiscoveryFeedItem[0];
            }
        }
        else if ((this.errorResult = this.parseError(response)) == null) {
            this.errorResult = ConnectivityProvider.create("O003", "feedByUrl returned no data and no error", response.toString(), null);
        }
        // Released only after the errors above have copied the body with toString, so no field
        // keeps the buffer after this.
        instance.release(response);
        return status;
    }
    
    @Override
    protected final void onPostExecute(final Object o) {
        final java.lang.Integer n = (java.lang.Integer)o;
        // A feedResult from status 0 always has a non-null mEntries array, which may be empty.
        if (this.feedResult != null) {
            com.bt.tv.common.reporting.Log.v(this.getLogTag(), new StringBuilder("Returning success result:").append(this.feedResult).toString());
            this.listener.onSuccess(this.feedResult);
        }
        else {
            com.bt.tv.common.reporting.Log.v(this.getLogTag(), new StringBuilder("Returning error result:").append(this.errorResult).toString());
            this.listener.onError(this.errorResult);
        }
    }
    
    public FeedRequestTask(final String url, final String feedId, final int offset, final int limit, final int mode, final boolean filter, final String query, final boolean flag, final Callback listener) {
        super("DiscoveryFeedAsyncTask");
        this.url = url;
        this.feedId = feedId;
        this.offset = offset;
        this.limit = limit;
        this.mode = mode;
        this.filter = filter;
        this.query = query;
        this.flag = flag;
        this.listener = listener;
    }
    
    public interface Callback
    {
        void onError(ConnectivityProvider p0);
        
        void onSuccess(DiscoveryFeed p0);
    }
}
