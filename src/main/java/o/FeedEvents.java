package o;

/** What a menu hears of its feeds. */
public final class FeedEvents {
    private FeedEvents() {
    }

    public interface FeedListener {
        /** The feed at this position went stale */
        void onFeedInvalidated(int position);
    }
}
