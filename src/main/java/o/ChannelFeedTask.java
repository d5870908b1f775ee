package o;

import app.CarouselData;

/** The channels of a channel carousel (ChannelCarouselAsyncRequest on the carousel's feed); the callback gets them or the error. */
public final class ChannelFeedTask extends FeedTask {
    private final ChannelCarouselAsyncRequest request;

    public ChannelFeedTask(FeedItem item, ChannelFeedLoader.Callback callback) {
        super("ChannelFeedTask");
        request = new ChannelCarouselAsyncRequest(feedOf(item), callback::onChannelFeedResult);
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return request.doInBackground(params);
    }

    @Override
    protected void onPostExecute(Object result) {
        request.onPostExecute(result);
    }

    private static CarouselData feedOf(FeedItem item) {
        CarouselData feed = new CarouselData();
        feed.mFeedId = item.getUrl();
        return feed;
    }
}
