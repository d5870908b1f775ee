/*
 * Copies each reported scroll position onto the timeline scroller; once scrolling settles, stores
 * the position as a percentage of the row width and loads the visible channels.
 */
package o;

final class TimelineScrollListener implements ScrollSyncListener {
    private EpgLayoutManager metadata;
    private int scrollX;

    TimelineScrollListener(final EpgLayoutManager metadata) {
        this.metadata = metadata;
    }

    @Override
    public final void onScrolled(final int x, final int y) {
        this.scrollX = x;
        this.metadata.timelineScroll.scrollTo(x, y);
    }

    @Override
    public final void onScrollSettled() {
        this.metadata.scrollPercent = this.scrollX * 100.0f / this.metadata.programRows.getWidth();
        this.metadata.updateVisibleChannels();
    }
}
