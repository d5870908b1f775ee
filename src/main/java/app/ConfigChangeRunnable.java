package app;

/** After a configuration change, fits the watch-live grid to the new width. */
final class ConfigChangeRunnable implements Runnable {
    private final WatchLiveFragment fragment;

    ConfigChangeRunnable(WatchLiveFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        WatchLiveFragment.updateSpanCount(fragment);
    }
}
