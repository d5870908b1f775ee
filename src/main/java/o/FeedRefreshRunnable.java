package o;

/** When a carousel's feed goes stale, its adapter loads it again. */
final class FeedRefreshRunnable implements Runnable {
    private final MenuAdapter.FeedCallback callback;
    private final int position;

    FeedRefreshRunnable(MenuAdapter.FeedCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void run() {
        callback.adapter.onFeedInvalidated(position);
    }
}
