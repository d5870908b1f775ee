package o;

/**
 * One page of a carousel's feed (FeedRequestTask): the feed's address, the carousel's title
 * as the profile, the entries first to last, and the tag that picks the entries (the carousel's
 * media type when no tag is given); the callback gets the page or the error.
 */
public final class DiscoveryFeedTask extends FeedTask {
    private final FeedRequestTask request;

    public DiscoveryFeedTask(String url, String title, int first, int last, int rating, boolean resetCursor,
                             String tag, String mediaType, Callback callback) {
        super("DiscoveryFeedTask");
        request = new FeedRequestTask(url, title, first, last, rating, resetCursor,
                tag != null ? tag : mediaType, false, new FeedRequestTask.Callback() {
            @Override
            public void onError(ConnectivityProvider error) {
                callback.onFeedFailed(error);
            }

            @Override
            public void onSuccess(DiscoveryFeed feed) {
                callback.onFeedLoaded(feed);
            }
        });
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return request.doInBackground(params);
    }

    @Override
    protected void onPostExecute(Object result) {
        request.onPostExecute(result);
    }

    public interface Callback {
        void onFeedLoaded(FeedResponse response);

        void onFeedFailed(ErrorReporter errorReporter);
    }
}
