package o;

/**
 * On a viewport change, refreshes headers only for the rows now on screen.
 */
final class SizeChangeListener implements com.bt.tve.otg.tvguide.VerticalScrollListener {
    private EpgLayoutManager metadata;

    SizeChangeListener(final EpgLayoutManager metadata) {
        this.metadata = metadata;
    }

    @Override
    public final void onScrollStopped() {
        this.metadata.refreshVisibleRows(false);
    }
}
